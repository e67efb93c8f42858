/*
 * Holds an optional icon, a styled title and styled text lines for a description block; any of
 * these may be absent.
 */
package com.daldadex.iti.features.creditcard.data.model.dynamicviews

import com.google.gson.annotations.SerializedName

data class DescriptionResponse(

    @SerializedName(value = "icon")
    val icon: String?,

    @SerializedName(value = "title")
    val title: TextDescriptionResponse?,

    @SerializedName(value = "texts")
    val texts: List<TextDescriptionResponse>?
)
