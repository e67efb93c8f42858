package br.com.daldadex.iti.feature.data.model.response

import com.google.gson.annotations.SerializedName

/** A loan contract as the contract management answer gives it. */
data class ContractResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("status") val status: ContractStatus,
    @SerializedName("totalValue") val totalValue: Double,
    @SerializedName("paidValue") val paidValue: Double,
    @SerializedName("cancelable") val cancelable: Boolean,
    @SerializedName("totalInstallments") val totalInstallments: Int,
    @SerializedName("currentInstallment") val currentInstallment: CurrentInstallmentResponse?,
    @SerializedName("overduePayment") val overduePayment: OverduePaymentResponse?,
    @SerializedName("cancellation") val cancellation: CancellationContractManagementResponse?,
    @SerializedName("paidInstallments") val paidInstallments: List<PaidInstallmentResponse>?,
    @SerializedName("nextInstallments") val nextInstallments: List<NextInstallmentResponse>?,
    @SerializedName("productCode") val productCode: String
)
