/*
 * Records one game as a Long date, the settings used and the leader board entries.
 */
package com.cybetro.domain.entity

import com.cybetro.presentation.items.LeaderBoardItem

data class History(
    val date: Long,
    val settingsData: SettingsData,
    val leaderBoard: List<LeaderBoardItem>
)
