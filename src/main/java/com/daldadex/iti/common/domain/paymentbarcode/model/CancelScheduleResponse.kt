/*
 * Maps the JSON key cancel_date onto cancelDate through Gson.
 */
package com.daldadex.iti.common.domain.paymentbarcode.model

import com.google.gson.annotations.SerializedName

data class CancelScheduleResponse(
    @SerializedName("cancel_date")
    val cancelDate: String,
)
