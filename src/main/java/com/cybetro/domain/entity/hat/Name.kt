/*
 * Keeps an en and a ru string; defaults allow no-argument construction.
 */
package com.cybetro.domain.entity.hat

data class Name(
    val en: String = "",
    val ru: String = ""
)
