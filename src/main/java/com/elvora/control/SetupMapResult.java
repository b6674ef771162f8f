/*
 * Parcelable search result written as int, string and int and read by CREATOR in that same order;
 * reordering only one side would shift every field after it.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a setup-map search stands: its status, the codeset under test and the key to test it with.
 */
public class SetupMapResult implements Parcelable {
    public int status;
    public String codeset;
    public int testKeyId;

    public static final Parcelable.Creator<SetupMapResult> CREATOR = new Parcelable.Creator<SetupMapResult>() {
        public SetupMapResult createFromParcel(Parcel in) {
            SetupMapResult result = new SetupMapResult();
            result.status = in.readInt();
            // A null codeset is written and read back as null.
            result.codeset = in.readString();
            result.testKeyId = in.readInt();
            return result;
        }

        public SetupMapResult[] newArray(int size) {
            return new SetupMapResult[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(status);
        out.writeString(codeset);
        out.writeInt(testKeyId);
    }
}
