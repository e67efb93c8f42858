/*
 * Emits one Boolean that is true only when the repository reports the way out as available and no
 * redirect as required.
 */
package br.com.daldadex.iti.contratacao.domain.usecase

import br.com.daldadex.iti.contratacao.domain.AccreditationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RedirectToWayOutUseCase(private val repository: AccreditationRepository) {

    suspend fun shouldRedirectToWayOut(): Flow<Boolean> = flow {
        val redirectToWayOutFlow = repository.isWayOutAvailable().let {
            // When the way out is unavailable, isRedirectRequired is never called.
            if (!it) {
                false
            } else {
                it && !repository.isRedirectRequired()
            }
        }
        emit(redirectToWayOutFlow)
    }

}
