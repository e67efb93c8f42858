package br.com.daldadex.iti.creditcard.features.paymentflow.financing.domain

import br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model.GetChargesResponse

/**
 * Domain contract for loading charges as one suspending call, which the GetCharges use case calls.
 */
interface FinancingExplainRepository {
    suspend fun getCharges(): GetChargesResponse
}
