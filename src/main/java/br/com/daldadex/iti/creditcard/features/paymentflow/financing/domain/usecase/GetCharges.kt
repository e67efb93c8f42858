/*
 * Wraps the repository's getCharges in the UseCase base class, which receives the injected
 * dispatcher. The params argument is never read, so callers may pass null.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.domain.FinancingExplainRepository
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model.GetChargesResponse
import kotlinx.coroutines.CoroutineDispatcher

class GetCharges(
    private val repository: FinancingExplainRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<GetChargesResponse, Any>(dispatcher) {
    /**
     * Returns the repository result unchanged, and any failure propagates out of this method.
     */
    override suspend fun executeSuspend(params: Any?): GetChargesResponse {
        return repository.getCharges()
    }
}
