package com.cybetro.presentation.items

import e.f.c.w.h_2

/**
 * Items default to selected and free; iconUrl may be null.
 */
data class CategoryUiItem(
    val categoryId: String,
    val name: String,
    val description: String,
    val iconUrl: h_2?,
    val isPaid: Boolean = false,
    val selected: Boolean = true,
)
