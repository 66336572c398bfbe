/*
 * Pairs a player's name with a Hat; the name can be reassigned in place while the hat stays fixed.
 */
package com.cybetro.domain.entity

import com.cybetro.domain.entity.hat.Hat

data class Player(var name: String, val hat: Hat)
