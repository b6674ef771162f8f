/*
 * Air-conditioner subtype of Device that adds no fields, so its parcel layout is exactly Device's;
 * its own CREATOR only makes the object read back an AirConDevice.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An air conditioner. It travels as a Device does and is read back with its own CREATOR.
 */
public class AirConDevice extends Device {
    public static final Parcelable.Creator<AirConDevice> CREATOR = new Parcelable.Creator<AirConDevice>() {
        public AirConDevice createFromParcel(Parcel in) {
            // Built empty, then filled by the inherited readFromParcel.
            AirConDevice device = new AirConDevice();
            device.readFromParcel(in);
            return device;
        }

        public AirConDevice[] newArray(int size) {
            return new AirConDevice[size];
        }
    };
}
