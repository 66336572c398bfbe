/*
 * Stores a hat name under the en and ru keys, each with a default.
 */
package com.cybetro.domain.entity.hat

data class HatName(
    val en: String = "",
    val ru: String = ""
)
