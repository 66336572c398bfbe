/*
 * Holds mutable game setup, defaulting to three players and two teams of two. Kotlin evaluates
 * each default list anew for every instance, so those lists are never shared between objects.
 */
package com.cybetro.domain.entity

data class SettingsData (
    var gameSettings: GameSettings = GameSettings(),
    var playersCount: Int = 3,
    val teamsPlayers: MutableList<Int> = mutableListOf(2,2),
    val customisedPlayers: MutableList<Player> = mutableListOf(),
    val customisedTeams: MutableList<Team> = mutableListOf()
    )
