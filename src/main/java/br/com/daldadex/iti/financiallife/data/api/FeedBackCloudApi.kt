/*
 * Declares two suspend cloud calls that send feedback, one with a FeedBackOptionsRequest and the
 * other with a FeedBackSendOpenField. Both post to "homelink" with the device id header and differ
 * only by @Operation name. Both return Response<Void>, so callers check the status, since there is
 * no body.
 */
package br.com.daldadex.iti.financiallife.data.api

import br.com.daldadex.iti.financiallife.data.model.request.FeedBackOptionsRequest
import br.com.daldadex.iti.financiallife.data.model.request.FeedBackSendOpenField
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

@CloudApi
interface FeedBackCloudApi {
    @Operation(name = "v1_feedback")
    @POST("homelink")
    suspend fun sendFeedback(
        @Header("X-Device-ID") deviceId: String,
        @Body request: FeedBackOptionsRequest
    ): Response<Void>

    @Operation(name = "v1_feedback_extra")
    @POST("homelink")
    suspend fun sendFeedbackExtra(
        @Header("X-Device-ID") deviceId: String,
        @Body feedBackSendOpenField: FeedBackSendOpenField,
    ): Response<Void>

}
