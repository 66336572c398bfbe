/*
 * @Parcelize generates the Parcelable code, so a hat can be written into a Parcel or Bundle.
 */
package com.cybetro.domain.entity.hat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Hat(val id: String, val drawable: Int, val isFree: Boolean, val description: String, val hatName: String, val names: List<String>)
	: Parcelable
