package com.daldadex.iti.features.payment.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Request used to cancel an already scheduled pix transaction.
 */
data class CancelPixScheduleRequest(
    @SerializedName("end_to_end_id")
    val endToEndId: String,
    @SerializedName("scheduled_date")
    val scheduledDate: String
)
