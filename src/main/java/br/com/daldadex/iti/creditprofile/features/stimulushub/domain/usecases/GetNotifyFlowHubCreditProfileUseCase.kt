/*
 * Use case that sends a credit-profile flow notification through the hub repository, using the
 * dispatcher passed to the UseCase base class.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.domain.usecases

import br.com.daldadex.iti.creditprofile.common.domain.usecase.UseCase
import br.com.daldadex.iti.creditprofile.features.stimulushub.domain.repositories.remote.StimulusHubRepository
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.NotifyFlowCreditProfileRequest
import kotlinx.coroutines.CoroutineDispatcher

class GetNotifyFlowHubCreditProfileUseCase(
    repository: StimulusHubRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Any, NotifyFlowCreditProfileRequest>(dispatcher) {

    private val stimulusHubRepository = repository


    /**
     * checkNotNull throws IllegalStateException when the request is null, so callers must supply
     * one.
     */
    override suspend fun run(notifyFlowCreditProfileRequest: NotifyFlowCreditProfileRequest?): Any =
        stimulusHubRepository.notifyFlowCreditProfile(checkNotNull(notifyFlowCreditProfileRequest))
}
