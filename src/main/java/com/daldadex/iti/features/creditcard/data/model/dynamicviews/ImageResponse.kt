/*
 * Holds an image link that may be null, plus a required altImage string.
 */
package com.daldadex.iti.features.creditcard.data.model.dynamicviews

import com.google.gson.annotations.SerializedName

data class ImageResponse(

    @SerializedName(value = "link")
    val link: String?,

    @SerializedName(value = "altImage")
    val altImage: String
)
