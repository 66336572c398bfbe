/*
 * Pairs a history string with a nullable id that defaults to null.
 */
package com.cybetro.data.dto

import com.google.gson.annotations.SerializedName

data class HistoryDbDto(
    @SerializedName("id")
        val id: Long? = null,
    @SerializedName("historyData")
        val historyData: String
)
