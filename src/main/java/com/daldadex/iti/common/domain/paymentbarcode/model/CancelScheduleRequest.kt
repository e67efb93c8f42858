package com.daldadex.iti.common.domain.paymentbarcode.model

import com.google.gson.annotations.SerializedName

/**
 * The scheduled barcode payment to cancel, by its date, as the payment service reads it.
 */
data class CancelScheduleRequest(
    @SerializedName("cancel_date")
    val cancelDate: String
)
