/*
 * Lists the two match modes and passes them through a Parcel as their constant name.
 */
package com.cybetro.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

public enum GameMode implements Parcelable {
    TEAM_VS_TEAM,
    PLAYER_VS_PLAYER;

    public static final Parcelable.Creator<GameMode> CREATOR = new GameMode.Creator();

    public static final class Creator implements Parcelable.Creator<GameMode> {
        @Override
        public final GameMode createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException for a name matching no constant and
            // NullPointerException when the parcel yields null.
            return GameMode.valueOf(parcel.readString());
        }

        @Override
        public final GameMode[] newArray(int size) {
            return new GameMode[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the name is stored, which is exactly what createFromParcel reads back.
        parcel.writeString(name());
    }
}
