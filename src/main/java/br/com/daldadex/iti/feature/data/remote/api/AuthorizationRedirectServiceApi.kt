/*
 * Declares suspending Retrofit POST calls of the consent redirect flow, each sending its params as
 * the request body. The paths are resolved against the Retrofit base URL, and an HTTP error status
 * makes a call throw HttpException.
 */
package br.com.daldadex.iti.feature.data.remote.api

import br.com.daldadex.iti.feature.data.remote.request.HybridFlowTracking
import br.com.daldadex.iti.feature.data.remote.request.PostConsentIntentionRequestParams
import br.com.daldadex.iti.feature.data.remote.request.PostOAuthResultRequestParams
import br.com.daldadex.iti.feature.data.remote.request.PostRenewConsentRequestParams
import br.com.daldadex.iti.feature.data.remote.response.AuthorizationUrlResponse
import br.com.daldadex.iti.feature.data.remote.response.ConsentConfirmResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The authorization redirect service: the institution's redirect URL, the OAuth result and the hybrid flow tracking. */
interface AuthorizationRedirectServiceApi {
    /**
     * Intention and renewal both answer with an AuthorizationUrlResponse, so callers can handle
     * them alike.
     */
    @POST("open-banking/consents/intention")
    suspend fun postConsentIntention(@Body params: PostConsentIntentionRequestParams): AuthorizationUrlResponse

    @POST("open-banking/consents/renew")
    suspend fun postRenewConsent(@Body params: PostRenewConsentRequestParams): AuthorizationUrlResponse

    /**
     * Sends the OAuth outcome and reads back the confirmation.
     */
    @POST("open-banking/consents/oauth")
    suspend fun postOAuthResult(@Body params: PostOAuthResultRequestParams): ConsentConfirmResponse

    /**
     * Returns Unit, so no answer body is read.
     */
    @POST("open-banking/consents/hybrid-flow/tracking")
    suspend fun trackHybridFlow(@Body tracking: HybridFlowTracking)
}
