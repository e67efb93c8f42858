/*
 * Groups balance, withdrawal limits and taxes from one JSON response; each part is null when
 * absent.
 */
package com.daldadex.iti.domain.models.data.limits

import com.google.gson.annotations.SerializedName

data class LimitsDigitalWithdrawalResponse(
        @SerializedName("balance") var balance: Double? = null,
        @SerializedName("limits") var limits: LimitsWithdrawal? = null,
        @SerializedName("taxes") var taxes: WithdrawalTaxes? = null)
