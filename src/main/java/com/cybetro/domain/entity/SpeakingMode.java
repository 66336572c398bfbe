/*
 * Lists the two speaking modes and lets them be written to and read from a Parcel by constant
 * name.
 */
package com.cybetro.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public enum SpeakingMode implements Parcelable {
    ONE_TO_ONE,
    ONE_TO_MANY;

    public static final Parcelable.Creator<SpeakingMode> CREATOR = new SpeakingMode.Creator();

    public static final class Creator implements Parcelable.Creator<SpeakingMode> {
        @Override
        public final SpeakingMode createFromParcel(Parcel parcel) {
            // Reads the string written by writeToParcel; a name that matches no constant throws
            // IllegalArgumentException.
            return SpeakingMode.valueOf(parcel.readString());
        }

        @Override
        public final SpeakingMode[] newArray(int size) {
            return new SpeakingMode[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Storing the name rather than the ordinal means reordering constants does not change how
        // existing parcels read back.
        parcel.writeString(name());
    }
}
