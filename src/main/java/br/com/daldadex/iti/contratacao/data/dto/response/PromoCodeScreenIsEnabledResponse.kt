package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** On which screens the promo code field shows. */
data class PromoCodeScreenIsEnabledResponse(
    @SerializedName("offer_screen") val offerScreen: Boolean = false,
    @SerializedName("payment_screen") val paymentScreen: Boolean = false,
    @SerializedName("confirmation_screen") val confirmationScreen: Boolean = false
)
