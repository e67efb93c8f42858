package br.com.daldadex.iti.feature.data.model.response

import br.com.daldadex.iti.feature.data.model.enum_.ContractManagementService
import com.google.gson.annotations.SerializedName

/** The contract management home: contract, services, course, options and automatic debit. */
data class ContractManagementResponse(
    @SerializedName("contract") val contract: ContractResponse,
    @SerializedName("services") val services: List<ContractManagementService>,
    @SerializedName("financeCourse") val financeCourse: FinanceCourseResponse,
    @SerializedName("paymentOptions") val paymentOptions: PaymentOptionsResponse,
    @SerializedName("automaticDebit") val automaticDebit: ContractAutomaticDebitResponse
)
