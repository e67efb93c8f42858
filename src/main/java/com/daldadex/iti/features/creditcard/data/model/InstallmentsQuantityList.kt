/*
 * Describes one installment option read from JSON by Gson, with each property bound to the key in
 * its @SerializedName. Most amounts and rates arrive as strings, but installmentAmount is a Double
 * and numberOfInstallments is an Int, so callers parse or format the string fields themselves.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/**
 * The properties are non-null Kotlin types, but Gson fills them by reflection, so a key missing
 * from the JSON can still leave one null at runtime.
 */
data class InstallmentsQuantityList(
    @SerializedName("longDescriptionOfInstallment") val longDescriptionOfInstallment: String,
    @SerializedName("shortDescriptionOfInstallment") val shortDescriptionOfInstallment: String,
    @SerializedName("numberOfInstallments") val numberOfInstallments: Int,
    @SerializedName("totalAmount") val totalAmount: String,
    @SerializedName("installmentAmount") val installmentAmount: Double,
    @SerializedName("totalIofAmount") val totalIofAmount: String,
    @SerializedName("percentsOfIofFinancedAmount") val percentsOfIofFinancedAmount: String,
    @SerializedName("percentsOfRemainingInvoiceAmount") val percentsOfRemainingInvoiceAmount: String,
    @SerializedName("cet") val cet: String,
    @SerializedName("totalInterestAmount") val totalInterestAmount: String,
    @SerializedName("interestRate") val interestRate: String,
    @SerializedName("financedAmount") val financedAmount: String,
    @SerializedName("unblockInfo") val unblockInfo: UnblockInfo,
    @SerializedName("installmentsDates") val installmentsDates: List<String>
)
