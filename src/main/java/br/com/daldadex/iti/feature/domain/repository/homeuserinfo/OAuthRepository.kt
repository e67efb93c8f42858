/*
 * Declares two suspend calls that take request params from the remote layer and return
 * ResultState. One posts an OAuth result and yields a consent confirmation, and the other sends
 * hybrid flow tracking.
 */
package br.com.daldadex.iti.feature.domain.repository.homeuserinfo

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.request.HybridFlowTracking
import br.com.daldadex.iti.feature.data.remote.request.PostOAuthResultRequestParams
import br.com.daldadex.iti.feature.data.remote.response.ConsentConfirmResponse

interface OAuthRepository {
    suspend fun postOAuthResult(requestParams: PostOAuthResultRequestParams): ResultState<ConsentConfirmResponse>

    /**
     * Returns Unit on success, so only the outcome state matters to callers.
     */
    suspend fun trackHybridFlow(requestParams: HybridFlowTracking): ResultState<Unit>
}
