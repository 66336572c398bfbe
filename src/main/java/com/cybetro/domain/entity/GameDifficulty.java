/*
 * Lists the three difficulty levels and lets them travel in a Parcel as their constant name.
 */
package com.cybetro.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public enum GameDifficulty implements Parcelable {
    EASY,
    NORMAL,
    HARD;

    public static final Parcelable.Creator<GameDifficulty> CREATOR = new GameDifficulty.Creator();

    public static final class Creator implements Parcelable.Creator<GameDifficulty> {
        @Override
        public final GameDifficulty createFromParcel(Parcel parcel) {
            // The name is parsed back with valueOf, so an unknown name throws
            // IllegalArgumentException and a null string throws NullPointerException.
            return GameDifficulty.valueOf(parcel.readString());
        }

        @Override
        public final GameDifficulty[] newArray(int size) {
            return new GameDifficulty[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the name, so reading depends on the constant names staying the same.
        parcel.writeString(name());
    }
}
