/*
 * Holds a statement's installment-plan details as Gson reads them from JSON, and InvoiceMapper
 * copies them into InstallmentInfoBO.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import com.google.gson.annotations.SerializedName

/**
 * The JSON key bankslipNumber differs in case from bankSlipNumber, so only the annotation value
 * decides parsing.
 */
data class InstallmentInfo(
    @SerializedName("firstPaymentAmount")
    val firstPaymentAmount: String,
    @SerializedName("installmentDescription")
    val installmentDescription: String,
    @SerializedName("totalInstallmentAmount")
    val totalInstallmentAmount: String,
    @SerializedName("dueDate")
    val dueDate: String,
    @SerializedName("bankslipNumber")
    val bankSlipNumber: String,
    @SerializedName("allowNewRequestInstallment")
    val allowNewRequestInstallment: Boolean,
)
