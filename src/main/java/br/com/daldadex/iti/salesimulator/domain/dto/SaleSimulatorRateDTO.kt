/*
 * Gson model of the fees response; SerializedName maps the snake_case JSON fields. Nearly every
 * field is nullable, and SaleSimulatorRateDomainMapper replaces nulls with zeros or empty lists.
 */
package br.com.daldadex.iti.salesimulator.domain.dto

import com.google.gson.annotations.SerializedName

data class SaleSimulatorRateDTO(
    @SerializedName("monthly_rate") val monthlyRate: Double?,
    @SerializedName("annual_rate") val annualRate: Double?,
    @SerializedName("credit_installments") val creditInstallments: List<CreditInstallmentDTO>?,
    @SerializedName("deadline_in_days") val deadlineInDays: DeadlineInDaysDTO?,
    @SerializedName("labels") val labels: List<String>?
) {
    /**
     * installments is the only non-null field here; its rate may be absent.
     */
    data class CreditInstallmentDTO(
        @SerializedName("installments") val installments: Int,
        @SerializedName("rate") val rate: Double?
    )

    data class DeadlineInDaysDTO(
        @SerializedName("pix") val pix: Int?,
        @SerializedName("debit_card") val debitCard: Int?,
        @SerializedName("debit_caixa_tem") val debitCaixaTem: Int?,
        @SerializedName("credit_card") val creditCard: Int?
    )
}
