/*
 * Declares the suspending contract for sending a HybridFlowTracking payload, reporting only
 * success or failure through ResultState<Unit>.
 */
package br.com.daldadex.iti.feature.domain.usecase.hybridflow

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.request.HybridFlowTracking

interface SendHybridFlowTrankingUseCase {
    suspend fun sendTracking(hybridFlowTracking: HybridFlowTracking): ResultState<Unit>
}
