/*
 * Holds one category's display data: the icon is a nullable Firebase Storage reference, and new
 * items default to unpaid and selected.
 */
package com.cybetro.presentation.items

import com.google.firebase.storage.StorageReference

data class CategoryUiItem(
    val categoryId: String,
    val name: String,
    val description: String,
    val iconUrl: StorageReference?,
    val isPaid: Boolean = false,
    val selected: Boolean = true,
)
