/*
 * Gson model pairing a rule id with an amount limit; both stay zero when their keys are absent.
 */
package com.daldadex.iti.features.receive.data.model.response.contacts

import com.google.gson.annotations.SerializedName

data class ChargeLimitResponse(
    @SerializedName("rule_id") val ruleId: Int = 0,
    @SerializedName("amount_limit") val amountLimit: Double = 0.0
)
