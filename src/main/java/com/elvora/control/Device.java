/*
 * Base parcelable for commanded devices with two ints and three strings. readFromParcel is
 * protected so subclass creators such as AirConDevice's can reuse it, and it must stay in step
 * with writeToParcel.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device the service commands, as it travels in a parcel: id, type, brand, label and codeset,
 * in that order.
 */
public class Device implements Parcelable {
    public int id;
    public int type;
    public String brand;
    public String label;
    public String codeset;

    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        public Device createFromParcel(Parcel in) {
            Device device = new Device();
            device.readFromParcel(in);
            return device;
        }

        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    /**
     * The no-arg constructor lets each CREATOR build an empty object and then fill it from the
     * parcel.
     */
    public Device() {
    }

    /**
     * Reads in the exact order writeToParcel writes; a subclass adding fields would have to append
     * them after these in both methods.
     */
    protected void readFromParcel(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        // Any of the three strings may be null and is then read back as null.
        brand = in.readString();
        label = in.readString();
        codeset = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(type);
        out.writeString(brand);
        out.writeString(label);
        out.writeString(codeset);
    }
}
