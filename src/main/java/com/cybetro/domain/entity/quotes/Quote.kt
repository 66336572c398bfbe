/*
 * Holds one quotation's text as two string fields, en and ru.
 */
package com.cybetro.domain.entity.quotes

data class Quote (
    val en: String = "",
    val ru: String = "",
)
