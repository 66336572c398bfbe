/*
 * Groups settings, teams, word lists, the current and played turns and position counters into one
 * value with read-only properties.
 */
package com.cybetro.domain.entity

import com.cybetro.domain.entity.turn.Turn

/**
 * Only pausedTimer is optional, and it defaults to null.
 */
data class GameData(
    val gameSettings: GameSettings,
    val teams: List<Team>,
    val words: List<String>,
    val currentWords: List<String>,
    val currentTurn: Turn,
    val playedTurns: List<Turn>,
    val usedBonusTimeHatIds: List<String>,
    val step: Int,
    val currentPosition: Int,
    val playerInTeamPosition: List<Int>,
    val pausedTimer: Int? = null
)
