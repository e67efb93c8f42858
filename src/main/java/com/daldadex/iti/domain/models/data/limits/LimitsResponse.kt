/*
 * One limit rule from the server; LimitType.fromResponse matches its ruleId to a constant, and any
 * missing field keeps an empty or zero default.
 */
package com.daldadex.iti.domain.models.data.limits

import com.google.gson.annotations.SerializedName

data class LimitsResponse(@SerializedName("name") val name: String = "",
                          @SerializedName("rule_id") val ruleId: Int = 0,
                          @SerializedName("amount_limit") val amountLimit: Double = 0.0,
                          @SerializedName("amount_in_use") val amountInUse: Double = 0.0,
                          @SerializedName("window") val window: String = "")
