/*
 * Maps one hat's JSON keys to properties through Gson SerializedName annotations, and every
 * property has a default value.
 */
package com.cybetro.data.dto

import com.cybetro.domain.entity.hat.Description
import com.cybetro.domain.entity.hat.HatName
import com.cybetro.domain.entity.hat.Name

import com.google.gson.annotations.SerializedName

data class HatDto(
    @SerializedName("id")
        val id: String = "",
    @SerializedName("isFree")
        @JvmField val isFree: Boolean = false,
    @SerializedName("description")
        val description: Description = Description(),
    @SerializedName("hatName")
        val hatName: HatName = HatName(),
    @SerializedName("names")
        val names: List<Name> = listOf()
)
