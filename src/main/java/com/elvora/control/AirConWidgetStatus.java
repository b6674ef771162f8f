/*
 * Parcelable pair of a function id and an enabled flag, written and read back as two ints in the
 * same order.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether the control of one air-con function can be used now; enabled travels as 1 or 0.
 */
public class AirConWidgetStatus implements Parcelable {
    public int functionId;
    public boolean enabled;

    public static final Parcelable.Creator<AirConWidgetStatus> CREATOR = new Parcelable.Creator<AirConWidgetStatus>() {
        public AirConWidgetStatus createFromParcel(Parcel in) {
            AirConWidgetStatus status = new AirConWidgetStatus();
            status.functionId = in.readInt();
            // Any nonzero int reads as enabled, so a peer that writes 2 still yields true.
            status.enabled = in.readInt() != 0;
            return status;
        }

        public AirConWidgetStatus[] newArray(int size) {
            return new AirConWidgetStatus[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(functionId);
        // The boolean is written as an int so it matches the readInt on the receiving side.
        out.writeInt(enabled ? 1 : 0);
    }
}
