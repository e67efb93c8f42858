/*
 * Holds one installment option parsed by Gson; each field falls back to zero when its JSON key is
 * missing.
 */
package com.daldadex.iti.domain.models.data.installment

import com.google.gson.annotations.SerializedName

data class InstallmentDTO(
        @SerializedName("quantity") val quantity: Int = 0,
        @SerializedName("total_amount") val totalAmount: Double = 0.0,
        @SerializedName("sub_amount") val subAmount: Double = 0.0,
        @SerializedName("iof") val iof: Double = 0.0,
        @SerializedName("spread") val spread: Double = 0.0
)
