/*
 * Declares suspend cloud calls for messages: fetching the Pix message for a
 * PixNegativeInsightRequest and marking a message as read. Both post to "homelink" with the device
 * id header and are told apart only by @Operation name. Both return Response, so non-2xx replies
 * come back as values rather than exceptions.
 */
package br.com.daldadex.iti.financiallife.data.api

import br.com.daldadex.iti.financiallife.data.model.request.MarkMessageAsReadRequest
import br.com.daldadex.iti.financiallife.data.model.request.PixNegativeInsightRequest
import br.com.daldadex.iti.financiallife.data.model.response.PixAccountInfoResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

@CloudApi
interface MessageCloudApi {

    @Operation(name = "v2_message_pix")
    @POST("homelink")
    suspend fun fetchPixMessage(
        @Header("X-Device-ID") deviceId: String,
        @Body request: PixNegativeInsightRequest
    ): Response<PixAccountInfoResponse>

    /**
     * Response<Void> carries only status and headers, so callers check isSuccessful, since there
     * is no body to read.
     */
    @Operation(name = "v1_message_mark_as_read")
    @POST("homelink")
    suspend fun markMessageAsRead(
        @Header("X-Device-ID") deviceId: String,
        @Body request: MarkMessageAsReadRequest
    ): Response<Void>


}
