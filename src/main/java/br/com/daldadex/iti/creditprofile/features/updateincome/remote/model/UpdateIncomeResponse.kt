/*
 * Gson model of the income GET. A key missing from the JSON leaves its Double at 0.0.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.remote.model

import com.google.gson.annotations.SerializedName

data class UpdateIncomeResponse(
    @SerializedName("monthlyIncome") val monthlyIncome: Double,
    @SerializedName("proposedCreditLimit") val proposedCreditLimit: Double
)
