/*
 * Holds the options for one game, with a default for each field, and makes them Parcelable by
 * hand. writeToParcel and createFromParcel must handle the fields in the same order, because a
 * Parcel is read back by position and carries no field names.
 */
package com.cybetro.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class GameSettings(
    val gameMode: GameMode = GameMode.PLAYER_VS_PLAYER,
    val gameDifficulty: GameDifficulty = GameDifficulty.NORMAL,
    val categoriesIds: List<String> = emptyList(),
    val wordsPerPlayer: Int = 15,
    val timeForTurn: Int = 30,
    val skipWordEnabled: Boolean = true,
    val bonusTimeEnabled: Boolean = true,
    val enrageEnabled: Boolean = true,
    val speakingMode: SpeakingMode = SpeakingMode.ONE_TO_ONE
) : Parcelable {

    /**
     * Enums are written by name rather than by ordinal, so reordering the constants keeps old
     * parcels readable, but renaming one does not.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(gameMode.name)
            writeString(gameDifficulty.name)
            writeStringList(categoriesIds)
            writeInt(wordsPerPlayer)
            writeInt(timeForTurn)
            // Booleans are stored as the ints 1 or 0, and the reader treats any non-zero value as
            // true.
            writeInt(if (skipWordEnabled) 1 else 0)
            writeInt(if (bonusTimeEnabled) 1 else 0)
            writeInt(if (enrageEnabled) 1 else 0)
            writeString(speakingMode.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameSettings> {
        /**
         * Reads the fields in exactly the order they were written. valueOf throws
         * IllegalArgumentException on an unknown name, and each !! throws if a null came back.
         */
        override fun createFromParcel(parcel: Parcel): GameSettings  = GameSettings(
            gameMode = GameMode.valueOf(parcel.readString()!!),
            gameDifficulty = GameDifficulty.valueOf(parcel.readString()!!),
            categoriesIds = parcel.createStringArrayList()!!,
            wordsPerPlayer = parcel.readInt(),
            timeForTurn = parcel.readInt(),
            skipWordEnabled = parcel.readInt() != 0,
            bonusTimeEnabled = parcel.readInt() != 0,
            enrageEnabled = parcel.readInt() != 0,
            speakingMode = SpeakingMode.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<GameSettings?> {
            return arrayOfNulls(size)
        }
    }
}
