/*
 * Use case that loads the denied credit response for the view model, with no real input.
 */
package br.com.daldadex.iti.creditcard.features.denied.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.denied.domain.DeniedCreditRepository
import br.com.daldadex.iti.creditcard.features.denied.remote.model.DeniedCreditResponse
import kotlinx.coroutines.CoroutineDispatcher

class GetDeniedCreditContent(
    private val repository: DeniedCreditRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<DeniedCreditResponse, Any>(dispatcher) {
    /**
     * The params are ignored, so execute() can be called without one, as DeniedCreditViewModel
     * does.
     */
    override suspend fun executeSuspend(params: Any?): DeniedCreditResponse = repository.getDeniedCredit()
}
