/*
 * Declares the suspending Retrofit endpoints for the salary portability flow: informal tips,
 * starting a portability, the hub, a PDF and a contestation. All five calls go to the same
 * posalink path, and only their Operation value tells the requests apart. Only the tips fetch is a
 * GET with no body.
 */
package br.com.daldadex.iti.portability.data.source.remote

import br.com.daldadex.iti.portability.data.dto.request.AccountRequest
import br.com.daldadex.iti.portability.data.dto.request.SalaryPortabilityContestationRequest
import br.com.daldadex.iti.portability.data.dto.request.SalaryPortabilityHubRequest
import br.com.daldadex.iti.portability.data.dto.request.SalaryPortabilityPdfRequest
import br.com.daldadex.iti.portability.data.dto.response.SalaryPortabilityContestationDTO
import br.com.daldadex.iti.portability.data.dto.response.hub.SalaryPortabilityHubDTO
import br.com.daldadex.iti.portability.data.dto.response.informal.SalaryPortabilityInformalTipsDTO
import br.com.daldadex.iti.portability.data.dto.response.pdf.SalaryPortabilityPdfDTO
import br.com.daldadex.iti.portability.data.dto.response.start.SalaryPortabilityStartDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

@CloudApi(awsType = AwsType.CHARON)
internal interface SalaryPortabilityApi {
    @Mock
    @GET("posalink")
    @Operation("infbff")
    suspend fun fetchInformalTips(): SalaryPortabilityInformalTipsDTO

    /**
     * Posts the AccountRequest body and returns the start DTO; because the method is suspend, it
     * must be called from a coroutine.
     */
    @Mock
    @POST("posalink")
    @Operation("startbff")
    suspend fun startPortability(@Body request: AccountRequest): SalaryPortabilityStartDTO

    /**
     * Shares its path with the other calls, so the Operation value alone selects the hub response
     * for this request body.
     */
    @Mock
    @POST("posalink")
    @Operation("ordsbff")
    suspend fun fetchHub(@Body request: SalaryPortabilityHubRequest): SalaryPortabilityHubDTO

    @Mock
    @POST("posalink")
    @Operation("ordrbff")
    suspend fun fetchPdf(@Body request: SalaryPortabilityPdfRequest): SalaryPortabilityPdfDTO

    /**
     * This is the only call that sends a header: the caller's flowId goes into a flow-id header
     * alongside the contestation body.
     */
    @Mock
    @POST("posalink")
    @Operation("contbff")
    suspend fun submitContestation(
        @Header("x-itau-flowID") flowId: String,
        @Body request: SalaryPortabilityContestationRequest
    ): SalaryPortabilityContestationDTO

    /**
     * The empty companion lets code elsewhere declare extensions on
     * SalaryPortabilityApi.Companion.
     */
    companion object
}
