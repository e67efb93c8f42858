/*
 * Gson model whose three string fields are all nullable, so an absent key simply reads as null.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class PasswordSetupResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("maxDeliveryDate")
    val maxDeliveryDate: String?
)
