package br.com.daldadex.iti.payment.checkIn.data.model.dto

import com.google.gson.annotations.SerializedName

/**
 * The amount screen's texts and rules: its title, the limit and its text template ("{limit}").
 */
data class PaymentScreenAmountResponseDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("partialAllowed") val partialAllowed: Boolean = false,
    @SerializedName("limit") val limit: Double? = null,
    @SerializedName("limitTemplate") val limitTemplate: String = ""
)
