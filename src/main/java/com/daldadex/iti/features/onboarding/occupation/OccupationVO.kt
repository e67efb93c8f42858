/*
 * Parcelable UI model of one occupation, with an empty or false default for every field.
 */
package com.daldadex.iti.features.onboarding.occupation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OccupationVO(
    val occupationID: String = "",
    val occupationDescription: String = "",
    val isCbo: Boolean = false
) : Parcelable
