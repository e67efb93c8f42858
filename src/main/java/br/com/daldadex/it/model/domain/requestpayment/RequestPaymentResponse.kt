package br.com.daldadex.it.model.domain.requestpayment

import com.google.gson.annotations.SerializedName

/** The backend's answer to a charge: the request it created. */
class RequestPaymentResponse(
    @SerializedName("payment_request_id") val paymentRequestId: String? = null
)
