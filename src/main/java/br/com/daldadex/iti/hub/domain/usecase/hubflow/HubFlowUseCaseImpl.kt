/*
 * Fulfils the hub flow contract by passing the flow name straight to HubRepository.
 */
package br.com.daldadex.iti.hub.domain.usecase.hubflow

import br.com.daldadex.iti.hub.data.repository.HubRepository
import br.com.daldadex.iti.hub.domain.entity.HubFlow

import kotlinx.coroutines.flow.Flow

class HubFlowUseCaseImpl(
    private val hubRepository: HubRepository,
) : HubFlowUseCase {
    override suspend fun getHubFlow(flowName: String): Flow<HubFlow> {
        // The repository's Flow is returned as is, with no mapping or filtering here.
        return hubRepository.getHubFlow(flowName)
    }
}
