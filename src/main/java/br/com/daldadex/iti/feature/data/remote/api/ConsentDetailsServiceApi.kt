/*
 * Declares Retrofit calls on one consent. Both calls POST the same params type, so one request
 * object serves reading and revoking.
 */
package br.com.daldadex.iti.feature.data.remote.api

import br.com.daldadex.iti.feature.data.remote.request.PostConsentDetailsRequestParams
import br.com.daldadex.iti.feature.data.remote.response.ConsentDetailsResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The consent details service: a consent's details and its revocation. */
interface ConsentDetailsServiceApi {
    @POST("open-banking/consents/details")
    suspend fun getConsentDetails(@Body params: PostConsentDetailsRequestParams): ConsentDetailsResponse

    /**
     * Nothing is read back; success means only that the call did not throw.
     */
    @POST("open-banking/consents/revoke")
    suspend fun revokeConsent(@Body params: PostConsentDetailsRequestParams)
}
