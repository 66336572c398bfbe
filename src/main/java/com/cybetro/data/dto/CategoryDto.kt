/*
 * Carries one word category as data; because every property has a default, Kotlin generates a
 * no-argument constructor.
 */
package com.cybetro.data.dto

import com.cybetro.domain.entity.category.Words

data class CategoryDto(
    val categoryId: String = "",
    val name: String = "",
    val description: String = "",
    val iconUrl: String = "",
    @JvmField val isPaid: Boolean = false,
    val words: Words = Words()
)
