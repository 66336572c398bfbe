/*
 * Holds one text per language key, en and ru, each with a default.
 */
package com.cybetro.domain.entity.hat

data class Description(
    val en: String = "",
    val ru: String = ""
)
