/*
 * Sends a hybrid-flow tracking payload by handing it straight to OAuthRepository.trackHybridFlow
 * and returning that ResultState<Unit> as is, with no mapping, validation or error handling here.
 */
package br.com.daldadex.iti.feature.domain.usecase.hybridflow

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.request.HybridFlowTracking
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.OAuthRepository

class SendHybridFlowTrackingUseCaseImpl(
    private val oAuthRepository: OAuthRepository
): SendHybridFlowTrankingUseCase {
    override suspend fun sendTracking(hybridFlowTracking: HybridFlowTracking): ResultState<Unit> {
        return oAuthRepository.trackHybridFlow(hybridFlowTracking)
    }
}
