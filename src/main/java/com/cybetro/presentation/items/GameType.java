/*
 * Holds the three match modes and parcels each one by its constant name, so a mode can be passed
 * in a Bundle.
 */
package com.cybetro.presentation.items;

import android.os.Parcel;
import android.os.Parcelable;

public enum GameType implements Parcelable {
   NON_SELECTED, TEAM_VS_TEAM, PLAYER_VS_PLAYER;

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Writing the name keeps old parcels readable when constants are reordered, but not when one
      // is renamed, because valueOf then throws IllegalArgumentException.
      parcel.writeString(this.name());
   }

   public static final Parcelable.Creator<GameType> CREATOR = new GameType.Creator();

   public static final class Creator implements Parcelable.Creator<GameType> {
      @Override
      public final GameType createFromParcel(Parcel in) {
         return Enum.valueOf(GameType.class, in.readString());
      }

      @Override
      public final GameType[] newArray(int size) {
         return new GameType[size];
      }
   }
}
