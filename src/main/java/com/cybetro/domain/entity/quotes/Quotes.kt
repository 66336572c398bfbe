/*
 * Wraps a single Quote in an outer object holding only that field.
 */
package com.cybetro.domain.entity.quotes

data class Quotes (
    val quote: Quote,
)
