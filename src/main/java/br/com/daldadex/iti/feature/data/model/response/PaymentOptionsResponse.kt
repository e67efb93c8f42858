package br.com.daldadex.iti.feature.data.model.response

import com.google.gson.annotations.SerializedName

/** The payment options of a contract. */
data class PaymentOptionsResponse(
    @SerializedName("options") val options: List<PaymentOptionResponse>
)
