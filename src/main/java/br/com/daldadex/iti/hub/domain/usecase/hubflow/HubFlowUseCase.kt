/*
 * Domain contract that gives a Flow of HubFlow values for a named flow.
 */
package br.com.daldadex.iti.hub.domain.usecase.hubflow

import br.com.daldadex.iti.hub.domain.entity.HubFlow

import kotlinx.coroutines.flow.Flow

interface HubFlowUseCase {
    suspend fun getHubFlow(flowName: String): Flow<HubFlow>
}
