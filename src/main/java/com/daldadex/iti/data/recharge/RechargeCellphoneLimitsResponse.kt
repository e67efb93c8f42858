/*
 * Holds the Gson model for recharge counters. Because Gson fills fields without calling the
 * constructor, a missing key yields 0 rather than an error.
 */
package com.daldadex.iti.data.recharge

import com.google.gson.annotations.SerializedName

data class RechargeCellphoneLimitsResponse(
    @SerializedName(value = "recharges_limit") val rechargesLimit: Int,
    @SerializedName(value = "recharges_executed") val rechargesExecuted: Int,
    @SerializedName(value = "recharges_available") val rechargesAvailable: Int
)
