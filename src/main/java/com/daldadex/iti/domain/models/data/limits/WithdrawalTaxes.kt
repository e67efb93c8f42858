/*
 * Holds a withdrawal tax amount and two tax-free withdrawal counts, each nullable and left null
 * when its JSON key is missing.
 */
package com.daldadex.iti.domain.models.data.limits

import com.google.gson.annotations.SerializedName

data class WithdrawalTaxes(
        @SerializedName("taxAmount")
        var taxAmount: Double? = null,

        @SerializedName("taxFreeWithdrawals")
        var taxFreeWithdrawals: Int? = null,

        @SerializedName("taxFreeWithdrawalsRemaining")
        var taxFreeWithdrawalsRemaining: Int? = null
)
