/*
 * Implements FinancingExplainRepository by passing getCharges straight to the remote source, with
 * no caching, mapping or error handling, so any exception from fetchCharges reaches the caller.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.data

import br.com.daldadex.iti.creditcard.features.paymentflow.financing.domain.FinancingExplainRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model.GetChargesResponse

class FinancingExplainRepositoryImpl(
    private val remoteSource: FinancingExplainRemoteSource
) : FinancingExplainRepository {
    override suspend fun getCharges(): GetChargesResponse {
        return remoteSource.fetchCharges()
    }
}
