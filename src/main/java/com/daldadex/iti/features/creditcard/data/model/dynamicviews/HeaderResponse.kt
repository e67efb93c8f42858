/*
 * Holds header styling: optional title text plus content and background colors, kept as raw
 * strings from the JSON.
 */
package com.daldadex.iti.features.creditcard.data.model.dynamicviews

import com.google.gson.annotations.SerializedName

data class HeaderResponse(

    @SerializedName(value = "title")
    val title: String?,

    @SerializedName(value = "contentColor")
    val contentColor: String,

    @SerializedName(value = "bgColor")
    val backgroundColor: String
)
