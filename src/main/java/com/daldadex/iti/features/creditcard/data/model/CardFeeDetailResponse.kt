/*
 * Gson model for one fee line: its description, its value as text and an importance flag.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class CardFeeDetailResponse(
    @SerializedName("description")
    val description : String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("isImportant")
    val isImportant: Boolean?,
)
