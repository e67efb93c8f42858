/*
 * Turns the first value of the toggle flow into a verification state.
 */
package br.com.daldadex.iti.pixhub.presentation.toggle

import br.com.daldadex.iti.pix.core.domain.usecase.FetchAndCachePixFlowToggleUseCase
import kotlinx.coroutines.flow.first

/** Loads the pix flow toggle (and keeps it): off gives [PixToggleVerificationState.Disabled]. */
class PixToggleVerification(private val fetchAndCachePixFlowToggleUseCase: FetchAndCachePixFlowToggleUseCase) {

    /**
     * first() suspends until the flow emits, and throws NoSuchElementException if the flow ends
     * empty; use case errors reach the caller.
     */
    suspend fun verify(): PixToggleVerificationState =
        if (fetchAndCachePixFlowToggleUseCase.execute().first()) {
            // Success always carries true here, because false becomes Disabled.
            PixToggleVerificationState.Success(true)
        } else {
            PixToggleVerificationState.Disabled
        }
}
