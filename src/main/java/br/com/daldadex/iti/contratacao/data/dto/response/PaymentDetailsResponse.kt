package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** An order's payment: its id, amount, state, kind and Pix code. */
data class PaymentDetailsResponse(
    @SerializedName("payment_identifier") val paymentIdentifier: String? = null,
    @SerializedName("amount_paid") val amountPaid: String? = null,
    @SerializedName("status") val status: PaymentStatusType? = null,
    @SerializedName("payment_type") val paymentType: PaymentType? = null,
    @SerializedName("pix_code") val pixCode: String? = null
)
