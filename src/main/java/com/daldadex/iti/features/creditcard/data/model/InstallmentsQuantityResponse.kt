/*
 * Holds a simulation result read from JSON by Gson: invoice-level totals and dates, plus the
 * installment options to choose from.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/**
 * installments keeps the order of the JSON array, since nothing here sorts it.
 */
data class InstallmentsQuantityResponse(
    @SerializedName("totalDueAmount") val totalDueAmount: String,
    @SerializedName("upfrontAmount") val upfrontAmount: String,
    @SerializedName("firstPaymentDate") val firstPaymentDate: String,
    @SerializedName("remainingInvoiceAmount") val remainingInvoiceAmount: String,
    @SerializedName("percentsOfIof") val percentsOfIof: String,
    @SerializedName("installments") val installments: List<InstallmentsQuantityList>,
    @SerializedName("simulationId") val simulationId: String
)
