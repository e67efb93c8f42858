/*
 * Gson amortization body covering installmentsSelected installments of the contract, counted from
 * the next or the last one as amortizationPaymentType says.
 */
package br.com.daldadex.iti.feature.data.model.request

import br.com.daldadex.iti.feature.data.model.enum_.AmortizationPaymentType

import com.google.gson.annotations.SerializedName

class PostEffectuateAmortizationOfInstallmentsRequest(
    @SerializedName("contractId") val contractId: String,
    @SerializedName("amortizationPaymentType") val amortizationPaymentType: AmortizationPaymentType,
    @SerializedName("installmentsSelected") val installmentsSelected: Int
)
