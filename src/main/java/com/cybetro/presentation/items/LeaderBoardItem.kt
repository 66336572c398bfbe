/*
 * Holds one leaderboard row's display data; the score is stored as text.
 */
package com.cybetro.presentation.items

data class LeaderBoardItem(
    val position: Int,
    val score: String,
    val hatDrawableRes: Int,
    val name: String
)
