/*
 * Declares the facial biometry backend endpoints as an annotated interface and offers one method
 * per call. Each method asks BackendClient for that interface and calls it. Every path is prefixed
 * with BFF. The capture and status paths take a segment that the public methods pick from the
 * operation, the FaceTec flag or the auth flag. All calls are POSTs. Most answers are parsed into
 * response types, but assessments and logger return raw JsonElement.
 */
package br.com.daldadex.sdk.auth_bio.builder

import br.com.daldadex.sdk.android.core.BackendClient
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST
import br.com.daldadex.sdk.android.core.endpoint.http.Path
import br.com.daldadex.sdk.auth_bio.common.NetworkConstants
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioAuthModuleAuthV2Response
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioFeatureTogglesResponse
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioParamsResponse
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioRegisterCapturedResponse
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioSessionResponse
import br.com.daldadex.sdk.auth_bio.data.remote.model.dto.BioStatusResponse
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioLoggerRequest
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioParamsRequest
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioRegisterRequest
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioStatusModel
import br.com.daldadex.sdk.auth_bio.domain.model.BioSessionData
import com.google.gson.JsonElement

/** The facial biometry backend (BFF) calls, sent through the bank backend client's router. */
object RequestData {

    /**
     * Must be a compile-time constant because it is spliced into the annotation path strings
     * below; the same prefix is used for every call.
     */
    private const val BFF = NetworkConstants.BFF_PROD

    internal interface BioFaceApi {
        @POST(path = "$BFF/${NetworkConstants.SESSION}")
        fun session(@Body request: BioSessionData): BioSessionResponse

        @POST(path = "$BFF/{operation}")
        fun capture(@Path("operation") operation: String, @Body request: BioRegisterRequest): BioRegisterCapturedResponse

        /**
         * Takes the same capture request as capture, but goes to a fixed path and returns the V2
         * response type.
         */
        @POST(path = "$BFF/${NetworkConstants.AUTHENTICATION_V2}")
        fun authenticationV2(@Body request: BioRegisterRequest): BioAuthModuleAuthV2Response

        @POST(path = "$BFF/${NetworkConstants.PARAMETERS_V2}")
        fun parameters(@Body request: BioParamsRequest): BioParamsResponse

        /**
         * {status} is filled by getStatus with STATUS_V4 for an authentication and STATUS
         * otherwise.
         */
        @POST(path = "$BFF/{status}")
        fun status(@Path("status") status: String, @Body request: BioStatusModel): BioStatusResponse

        @POST(path = "$BFF/${NetworkConstants.ASSESSMENTS_V2}")
        fun assessments(@Body request: BioStatusModel): JsonElement

        @POST(path = "$BFF/${NetworkConstants.TOGGLES}")
        fun featureToggles(): BioFeatureTogglesResponse

        @POST(path = "$BFF/${NetworkConstants.LOGGER}")
        fun logger(@Body request: BioLoggerRequest): JsonElement
    }

    /**
     * The interface is requested from BackendClient on every call instead of being held in a
     * field.
     */
    private fun api(): BioFaceApi = BackendClient.api(BioFaceApi::class.java)

    fun getSession(params: BioSessionData): BioSessionResponse = api().session(params)

    /** Sends a capture; a FaceTec capture goes to its own path. */
    fun performBiometry(request: BioRegisterRequest, operation: BiometryOperation, useFacetec: Boolean): BioRegisterCapturedResponse =
        api().capture(if (useFacetec) "${operation.path}/${NetworkConstants.USE_FACETEC}" else operation.path, request)

    fun authBiometryV2(request: BioRegisterRequest): BioAuthModuleAuthV2Response = api().authenticationV2(request)

    fun getParams(request: BioParamsRequest): BioParamsResponse = api().parameters(request)

    /** The client's permission to register, or, for an authentication, its capture status. */
    fun getStatus(request: BioStatusModel, isAuth: Boolean): BioStatusResponse =
        api().status(if (isAuth) NetworkConstants.STATUS_V4 else NetworkConstants.STATUS, request)

    /**
     * Sends the same BioStatusModel body as getStatus, but the answer is left as unparsed JSON.
     */
    fun getAssessments(request: BioStatusModel): JsonElement = api().assessments(request)

    /**
     * The toggles call posts with no body.
     */
    fun getLogsConfiguration(): BioFeatureTogglesResponse = api().featureToggles()

    /**
     * The function is suspend, but the interface call inside is an ordinary call; it runs on the
     * caller's dispatcher, and its JsonElement answer is dropped.
     */
    suspend fun sendTracker(steps: BioLoggerRequest) {
        api().logger(steps)
    }
}
