package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/** A style (e.g. bold) applied to a part of a static text's description. */
data class StylesTextInformation(
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: String?
)
