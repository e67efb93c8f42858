package br.com.daldadex.iti.creditcard.features.paymentflow.financing.data

import br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model.GetChargesResponse

/**
 * Declares a single suspending fetch of a GetChargesResponse, which FinancingExplainRepositoryImpl
 * delegates to.
 */
interface FinancingExplainRemoteSource {
    suspend fun fetchCharges(): GetChargesResponse
}
