/*
 * Models a word category; defaults on every field allow no-argument construction.
 */
package com.cybetro.domain.entity.category

import com.google.firebase.storage.StorageReference

data class Category(
    val categoryId: String = "",
    val name: String = "",
    val description: String = "",
    val iconUrl: StorageReference? = null,
    val isPaid: Boolean = false,
    val words: Words = Words(),
    var payed: Boolean = false
)
