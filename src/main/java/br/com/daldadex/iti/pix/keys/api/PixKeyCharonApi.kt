/*
 * Declares Retrofit suspend calls for the dict backend under the CHARON cloud type. Every call
 * targets the same relative path, dictbff, so the @Operation name is what tells them apart, and
 * all but acquireClaim carry @Mock.
 */
package br.com.daldadex.iti.pix.keys.api

import br.com.daldadex.iti.pix.keys.api.model.request.GetKeyByNameRequest
import br.com.daldadex.iti.pix.keys.api.model.request.NotificationReadConfirmationRequest
import br.com.daldadex.iti.pix.keys.api.model.request.TrackFlowRequest
import br.com.daldadex.iti.pix.keys.api.model.request.claim.AcquireRequest
import br.com.daldadex.iti.pix.keys.api.model.response.claim.OpenAcquireKeyResponse
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.DictRootEntryResponse
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.key.PixKeyResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

@CloudApi(awsType = AwsType.CHARON)
interface PixKeyCharonApi {
    @Mock
    @Operation(name = "dict_keys_v1_get_by_name")
    @POST("dictbff")
    suspend fun getKeyByName(@Body request: GetKeyByNameRequest): PixKeyResponse

    @Operation(name = "dict_claims_v1_acquire")
    @POST("dictbff")
    suspend fun acquireClaim(@Body request: AcquireRequest): OpenAcquireKeyResponse

    /**
     * The only GET: it sends no body and passes the caller's timezone offset as the
     * x-timezone-offset header string.
     */
    @Mock
    @GET("dictbff")
    @Operation(name = "dict_v1_root")
    suspend fun getDictRoot(@Header("x-timezone-offset") x_timezone_offset: String): DictRootEntryResponse

    /**
     * Returning Response<Unit> lets the caller read the HTTP status without converting a body, and
     * a non-success status is returned rather than thrown.
     */
    @Mock
    @Operation(name = "dict_v1_tracking")
    @POST("dictbff")
    suspend fun trackFlow(@Body request: TrackFlowRequest): Response<Unit>

    @Mock
    @Operation(name = "dict_notification_v1_read")
    @POST("dictbff")
    suspend fun confirmNotificationRead(@Body request: NotificationReadConfirmationRequest): Any

    companion object
}
