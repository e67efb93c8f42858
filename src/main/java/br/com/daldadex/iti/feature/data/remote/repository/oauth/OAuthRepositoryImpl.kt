/*
 * Implements OAuthRepository as a thin pass-through: each method hands its request object
 * unchanged to remoteService, wraps that call in apiHelper.safeCall, and returns the resulting
 * ResultState as is.
 */
package br.com.daldadex.iti.feature.data.remote.repository.oauth

import br.com.daldadex.iti.feature.data.remote.api.AuthorizationRedirectServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.request.HybridFlowTracking
import br.com.daldadex.iti.feature.data.remote.request.PostOAuthResultRequestParams
import br.com.daldadex.iti.feature.data.remote.response.ConsentConfirmResponse
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.OAuthRepository

class OAuthRepositoryImpl(
    private val apiHelper: ServiceApiHelper,
    private val remoteService: AuthorizationRedirectServiceApi
) : OAuthRepository {

    override suspend fun postOAuthResult(
        params: PostOAuthResultRequestParams
    ): ResultState<ConsentConfirmResponse> {
        // The service call runs inside the safeCall lambda, so its outcome reaches the caller only
        // as the ResultState that safeCall builds.
        return apiHelper.safeCall {
            remoteService.postOAuthResult(params)
        }
    }

    override suspend fun trackHybridFlow(
        tracking: HybridFlowTracking
    ): ResultState<Unit> {
        return apiHelper.safeCall {
            remoteService.trackHybridFlow(tracking)
        }
    }
}
