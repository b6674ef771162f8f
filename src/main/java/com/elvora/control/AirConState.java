/*
 * Parcelable record of one function's state, carried as three ints and a string; CREATOR reads
 * them in the same order writeToParcel writes them, so the two methods must change together.
 */
package com.elvora.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The state of one air-con function: the function id, the kind of value (type, which picks the
 * formatter), the index of the value in its label table (-1 for none) and the raw value.
 */
public class AirConState implements Parcelable {
    public int functionId;
    public int type;
    public int valueId;
    public String value;

    public static final Parcelable.Creator<AirConState> CREATOR = new Parcelable.Creator<AirConState>() {
        public AirConState createFromParcel(Parcel in) {
            AirConState state = new AirConState();
            state.functionId = in.readInt();
            state.type = in.readInt();
            state.valueId = in.readInt();
            // A null value written by writeString is read back as null, so readers of value must
            // allow null.
            state.value = in.readString();
            return state;
        }

        public AirConState[] newArray(int size) {
            return new AirConState[size];
        }
    };

    /**
     * Holds no file descriptors, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(functionId);
        out.writeInt(type);
        out.writeInt(valueId);
        out.writeString(value);
    }
}
