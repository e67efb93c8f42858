/*
 * Sends a flow notification through the repository and requires a request to do so; the
 * repository's untyped result is returned as is.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.domain.usecases

import br.com.daldadex.iti.creditprofile.common.domain.usecase.UseCase
import br.com.daldadex.iti.creditprofile.features.profilestimulus.domain.repositories.remote.ProfileStimulusRepository
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.NotifyFlowCreditProfileRequest
import kotlinx.coroutines.CoroutineDispatcher

internal class GetNotifyFlowCreditProfileUseCase(
    private val repository: ProfileStimulusRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Any, NotifyFlowCreditProfileRequest>(dispatcher) {

    override suspend fun run(
        request: NotifyFlowCreditProfileRequest?
    ): Any {
        // checkNotNull throws IllegalStateException when no request is given, so the repository is
        // never called with null.
        return repository.notifyFlow(checkNotNull(request))
    }
}
