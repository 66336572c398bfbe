/*
 * Groups a SettingsData and a GameData into one value so both travel together.
 */
package com.cybetro.domain.entity

data class RestoreGameData(
    val settings: SettingsData,
    val gameData: GameData)
