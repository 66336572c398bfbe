package com.cybetro.domain.entity.category

import e.f.c.w.h_2

/**
 * Every parameter has a default, so Category() is valid; payed also counts in equality.
 */
data class Category(
    val categoryId: String = "",
    val name: String = "",
    val description: String = "",
    val iconUrl: h_2? = null,
    val isPaid: Boolean = false,
    val words: Words = Words(),
    var payed: Boolean = false
)
