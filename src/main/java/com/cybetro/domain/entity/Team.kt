/*
 * Pairs an integer id and a hat with the team's list of Player values.
 */
package com.cybetro.domain.entity

import com.cybetro.domain.entity.hat.Hat

data class Team(
    val id: Int,
    val hat: Hat,
    val players: List<Player>
)
