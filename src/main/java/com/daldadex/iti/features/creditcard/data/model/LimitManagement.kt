/*
 * Gson maps limit figures from JSON keys into doubles; percentageSpent is private, so Gson still
 * fills it by reflection but other Kotlin code cannot read it.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class LimitManagement (
        @SerializedName("maximum")
        val maximum: Double,
        @SerializedName("maximumDefinedByUser")
        val maximumDefinedByUser: Double,
        @SerializedName("percentageSpent")
        private val percentageSpent: Double,
        @SerializedName("available")
        val available: Double,
        @SerializedName("minimum")
        val minimum: Double
)
