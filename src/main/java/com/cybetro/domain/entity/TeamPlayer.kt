/*
 * Holds a player's integer id and a name that can be reassigned after creation.
 */
package com.cybetro.domain.entity

data class TeamPlayer(
    val id: Int,
    var name: String
)
