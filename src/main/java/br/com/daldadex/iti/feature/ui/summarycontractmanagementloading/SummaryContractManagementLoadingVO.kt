/*
 * Groups requested and total values, product code, and the detail, TEC, plan, overdue and
 * automatic-debit parts.
 */
package br.com.daldadex.iti.feature.ui.summarycontractmanagementloading

import com.google.gson.annotations.SerializedName

/**
 * The automaticDebit annotation names the same key Gson would use by default.
 */
data class SummaryContractManagementLoadingVO(
    val requestedValue: Double,
    val totalValue: Double,
    val details: DetailsLoadingVO,
    val tec: TecLoadingVO,
    val paymentPlan: PaymentPlanVO,
    val overdue: OverdueVO,
    val productCode: Int,
    @SerializedName("automaticDebit") val automaticDebit: DetailsAutomaticDebitVO
)
