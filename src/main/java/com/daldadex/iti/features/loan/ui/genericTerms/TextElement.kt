/*
 * One parsed terms entry from JSON keys textElement and tagName; tagName decides whether it
 * becomes a title or description row.
 */
package com.daldadex.iti.features.loan.ui.genericTerms

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TextElement(
    @SerializedName("textElement")
    val textElement: String,
    @SerializedName("tagName")
    val tagName: String
) : Parcelable
