/*
 * Declares the face recall backend calls, each pairing an @Operation name with its path. Status
 * and risk are read by session id as a query parameter, while the capture and the result are
 * posted as bodies.
 */
package br.com.daldadex.iti.recallfaces.data.api

import br.com.daldadex.iti.recallfaces.domain.dto.BiometricCaptureUploadDTO
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricRegistrationOfferDTO
import br.com.daldadex.iti.recallfaces.domain.dto.BiometricRegistrationStatusDTO
import br.com.daldadex.iti.recallfaces.domain.dto.CheckITokenResponse
import br.com.daldadex.iti.recallfaces.domain.entity.ResultRiskAuthenticator
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The face recall backend, reached through Tetris' Charon client. */
@CloudApi(awsType = AwsType.CHARON)
interface RecallFacesApi {

    @Operation("facerecall-status")
    @GET("facerecall/status")
    suspend fun status(@Query("sessionId") sessionId: String): BiometricRegistrationStatusDTO

    /**
     * With a plain return type rather than Response, Retrofit throws on a non-2xx reply instead of
     * returning it.
     */
    @Operation("facerecall-capture")
    @POST("facerecall/capture")
    suspend fun upload(@Body capture: BiometricCaptureUploadDTO): CheckITokenResponse

    @Operation("facerecall-risk")
    @GET("facerecall/risk")
    suspend fun risk(@Query("sessionId") sessionId: String): ResultRiskAuthenticator

    /**
     * Returns nothing, so success is only the absence of a thrown error.
     */
    @Operation("facerecall-result")
    @POST("facerecall/result")
    suspend fun sendResult(@Body offer: BiometricRegistrationOfferDTO)
}
