/*
 * Gson model of the limits block. The defaults equal the JVM zero values, so an absent number or
 * flag reads as 0.0 or false either way. rangeTime has no default.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import com.google.gson.annotations.SerializedName

data class LimitsDTO(
        @SerializedName("maxAmount")
        val maxAmount: Double = 0.00,

        @SerializedName("amountInUse")
        val amountInUse: Double = 0.00,

        @SerializedName("amountAvailable")
        val amountAvailable: Double = 0.00,

        @SerializedName("isDayTimePeriod")
        val isDayTimePeriod: Boolean = false,

        @SerializedName("rangeTime")
        val rangeTime: RangeTimeDTO
)
