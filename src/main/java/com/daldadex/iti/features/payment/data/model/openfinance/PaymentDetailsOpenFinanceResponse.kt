/*
 * Carries the scheduledDate string from the nested paymentDetails JSON object.
 */
package com.daldadex.iti.features.payment.data.model.openfinance

import com.google.gson.annotations.SerializedName

data class PaymentDetailsOpenFinanceResponse(
    @SerializedName("scheduledDate")
    val scheduledDate: String? = null
)
