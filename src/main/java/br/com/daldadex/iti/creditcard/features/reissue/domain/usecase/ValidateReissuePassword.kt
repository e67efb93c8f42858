/*
 * Use case that sends the reissue password request through the repository; its result is Unit.
 */
package br.com.daldadex.iti.creditcard.features.reissue.domain.usecase

import br.com.daldadex.iti.creditcard.common.domain.UseCase
import br.com.daldadex.iti.creditcard.features.reissue.domain.ReissuePasswordRepository
import br.com.daldadex.iti.creditcard.features.reissue.remote.model.ReissuePasswordRequest
import kotlinx.coroutines.CoroutineDispatcher

class ValidateReissuePassword(
    private val repository: ReissuePasswordRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<Unit, ReissuePasswordRequest>(dispatcher) {
    /**
     * A missing request fails with IllegalArgumentException from requireNotNull, and a
     * PasswordException from the repository passes through unchanged.
     */
    override suspend fun executeSuspend(params: ReissuePasswordRequest?) = repository.validatePassword(requireNotNull(params))
}
