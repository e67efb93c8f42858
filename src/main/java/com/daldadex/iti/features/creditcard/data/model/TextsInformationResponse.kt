package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/** A static text of a category (question and answer of the FAQ and know-more screens). */
data class TextsInformationResponse(
    @SerializedName("category") val category: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
)
