/*
 * Holds the eligible-installments payload that Gson builds from JSON: a list of
 * StatementInstallment entries plus the minimum and maximum upfront amount, each given both as a
 * formatted string and as a Double.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class EligibleInstallmentsResponse(
    @SerializedName("statements")
    var statements: List<StatementInstallment>,
    @SerializedName("minUpfrontAmountFormatted")
    var minUpfrontAmountFormatted: String,
    @SerializedName("maxUpfrontAmountFormatted")
    var maxUpfrontAmountFormatted: String,
    @SerializedName("minUpfrontAmount")
    var minUpfrontAmount: Double,
    @SerializedName("maxUpfrontAmount")
    var maxUpfrontAmount: Double

)
