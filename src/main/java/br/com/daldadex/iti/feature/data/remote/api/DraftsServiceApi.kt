/*
 * Declares Retrofit calls that read drafts by id and save new drafts.
 */
package br.com.daldadex.iti.feature.data.remote.api

import br.com.daldadex.iti.feature.data.remote.request.ListDraftsByIdsRequestParams
import br.com.daldadex.iti.feature.data.remote.request.PostConsentDraftRequestParams
import br.com.daldadex.iti.feature.data.remote.response.ListDraftsResponse
import br.com.daldadex.iti.feature.data.remote.response.SaveDraftResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The consent drafts service: the drafts of the given ids, and saving new drafts. */
interface DraftsServiceApi {
    /**
     * Reading is a POST, with its params sent as the body.
     */
    @POST("open-banking/consents/drafts/list")
    suspend fun listDraftsByIds(@Body params: ListDraftsByIdsRequestParams): ListDraftsResponse

    /**
     * Saves a whole list of drafts in one request. The requester id travels as a header, not in
     * the body.
     */
    @POST("open-banking/consents/drafts")
    suspend fun postConsentDraft(
        @Header("requesterId") requesterId: String,
        @Body postConsentDraftRequestParams: List<PostConsentDraftRequestParams>
    ): SaveDraftResponse
}
