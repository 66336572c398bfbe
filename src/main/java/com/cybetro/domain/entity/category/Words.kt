/*
 * Splits a category's words into easy, medium and hard lists, each empty by default.
 */
package com.cybetro.domain.entity.category

data class Words(
    val easy: List<String> = emptyList(),
    val medium: List<String> = emptyList(),
    val hard: List<String> = emptyList()
)
