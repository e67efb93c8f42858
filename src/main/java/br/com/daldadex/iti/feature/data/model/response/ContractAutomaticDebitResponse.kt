package br.com.daldadex.iti.feature.data.model.response

import br.com.daldadex.iti.feature.data.model.enum_.AutomaticDebitOverduePaymentType
import com.google.gson.annotations.SerializedName

/** The automatic debit of a contract. */
data class ContractAutomaticDebitResponse(
    @SerializedName("isChecked") val isChecked: Boolean,
    @SerializedName("status") val status: ContractStatus,
    @SerializedName("overduePaymentType") val overduePaymentType: AutomaticDebitOverduePaymentType
)
