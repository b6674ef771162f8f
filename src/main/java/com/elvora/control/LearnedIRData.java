/*
 * Parcelable learned IR capture, written as an int frequency followed by a length-prefixed byte
 * array and read back in that order.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An IR signal captured while learning: its carrier frequency and the captured bytes.
 */
public class LearnedIRData implements Parcelable {
    public int frequency;
    public byte[] data;

    public static final Parcelable.Creator<LearnedIRData> CREATOR = new Parcelable.Creator<LearnedIRData>() {
        public LearnedIRData createFromParcel(Parcel in) {
            LearnedIRData learned = new LearnedIRData();
            learned.frequency = in.readInt();
            // createByteArray allocates a new array of the written length; a null written by
            // writeByteArray comes back as null.
            learned.data = in.createByteArray();
            return learned;
        }

        public LearnedIRData[] newArray(int size) {
            return new LearnedIRData[size];
        }
    };

    /**
     * No file descriptors are inside, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(frequency);
        out.writeByteArray(data);
    }
}
