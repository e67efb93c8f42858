/*
 * Gson model for one fee line, holding its description, its value as text, and an optional
 * importance flag.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model

import com.google.gson.annotations.SerializedName

data class CardFeeDetailResponse(
    @SerializedName("description") val description: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("isImportant") val isImportant: Boolean?
)
