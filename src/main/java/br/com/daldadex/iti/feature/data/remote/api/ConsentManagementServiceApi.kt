/*
 * Declares Retrofit calls that list consents and delete drafts. Both lists share
 * ManagementConsentResponse, so only the call made tells received from sent.
 */
package br.com.daldadex.iti.feature.data.remote.api

import br.com.daldadex.iti.feature.data.remote.request.DeleteDraftRequestParams
import br.com.daldadex.iti.feature.data.remote.response.ManagementConsentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP

/** The consent management service: consents received and sent, and deleting a draft. */
interface ConsentManagementServiceApi {
    @GET("open-banking/consents/received")
    suspend fun getReceivedConsents(): ManagementConsentResponse

    @GET("open-banking/consents/sent")
    suspend fun getSentConsents(): ManagementConsentResponse

    @HTTP(method = "DELETE", path = "open-banking/consents/drafts", hasBody = true)
    suspend fun deleteDraft(@Body params: DeleteDraftRequestParams)
}
