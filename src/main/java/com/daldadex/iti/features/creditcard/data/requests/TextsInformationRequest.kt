package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

/** The categories of static texts asked for. */
data class TextsInformationRequest(
    @SerializedName("categories") val categoriesTextsInformation: List<CategoryTextsInformation>
)
