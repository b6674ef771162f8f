/*
 * Parcelable IR command made of three ints. Its CREATOR feeds readInt results straight into the
 * constructor, and Java evaluates arguments left to right, so they land as deviceId, functionId
 * and duration.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One IR command: which device, which function, and for how long (milliseconds) it is held.
 */
public class IRAction implements Parcelable {
    public int deviceId;
    public int functionId;
    public int duration;

    public static final Parcelable.Creator<IRAction> CREATOR = new Parcelable.Creator<IRAction>() {
        public IRAction createFromParcel(Parcel in) {
            // The three reads happen left to right, so the constructor's parameter order must
            // match the write order in writeToParcel.
            return new IRAction(in.readInt(), in.readInt(), in.readInt());
        }

        public IRAction[] newArray(int size) {
            return new IRAction[size];
        }
    };

    public IRAction(int deviceId, int functionId, int duration) {
        this.deviceId = deviceId;
        this.functionId = functionId;
        this.duration = duration;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(deviceId);
        out.writeInt(functionId);
        out.writeInt(duration);
    }
}
