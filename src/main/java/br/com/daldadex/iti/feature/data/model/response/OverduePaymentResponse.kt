package br.com.daldadex.iti.feature.data.model.response

import br.com.daldadex.iti.feature.data.model.enum_.OverduePaymentType
import com.google.gson.annotations.SerializedName

/** The overdue payment of a contract. */
data class OverduePaymentResponse(
    @SerializedName("type") val type: OverduePaymentType,
    @SerializedName("installmentNumber") val installmentNumber: Int,
    @SerializedName("total") val total: Double,
    @SerializedName("originalInstallmentValue") val originalInstallmentValue: Double,
    @SerializedName("moratoriumCostsValue") val moratoriumCostsValue: Double,
    @SerializedName("fineValue") val fineValue: Double,
    @SerializedName("dueDate") val dueDate: String?,
    @SerializedName("hasBankSlip") val hasBankSlip: Boolean,
    @SerializedName("digitableLine") val digitableLine: String?
)
