/*
 * Gson bodies of the limit calls; the limit is a number, while the desired limit is sent as text,
 * exactly as the caller passed it.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.remote.model

import com.google.gson.annotations.SerializedName

data class UpdateLimitRequest(
    @SerializedName("limit") val limit: Double,
)

data class IncreaseLimitAnalyticsRequest(
    @SerializedName("reason") val reason: String,
    @SerializedName("desiredLimit") val desiredLimit: String,
)

data class LimitAnalysisPeriodResponse(
    @SerializedName("inAnalysisPeriod") val inAnalysisPeriod: Boolean,
)
