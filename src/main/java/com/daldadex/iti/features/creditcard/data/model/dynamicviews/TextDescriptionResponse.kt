/*
 * Pairs one text string with a TextDescriptionType that names its style.
 */
package com.daldadex.iti.features.creditcard.data.model.dynamicviews

import com.google.gson.annotations.SerializedName

data class TextDescriptionResponse(

    @SerializedName(value = "text")
    val text: String,

    @SerializedName(value = "type")
    val type: TextDescriptionType
)
