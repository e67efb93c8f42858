/*
 * Gson model of the limit-management section, holding maximum, user-defined maximum, minimum,
 * available amount and percentage spent, all as Double values.
 */
package br.com.daldadex.iti.creditcard.common.remote.model.limitmanagement

import com.google.gson.annotations.SerializedName

data class LimitManagementResponse(
    @SerializedName("maximum") val maximum: Double,
    @SerializedName("maximumDefinedByUser") val maximumDefinedByUser: Double,
    @SerializedName("percentageSpent") val percentageSpent: Double,
    @SerializedName("available") val available: Double,
    @SerializedName("minimum") val minimum: Double,
)
