/*
 * Retrofit description of the collateral service; the feature's Koin container builds it from the
 * host's api builder. Every call is a suspend function that returns the parsed response, so a
 * failed request throws into the caller's coroutine. Reads are GETs with no parameters, and
 * changes are POSTs, four of which carry a body.
 */
package br.com.daldadex.iti.collateral.data.source.api

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCancellationData
import br.com.daldadex.iti.collateral.data.dto.body.CollateralCashInData
import br.com.daldadex.iti.collateral.data.dto.body.CollateralCashOutData
import br.com.daldadex.iti.collateral.data.dto.body.CollateralFeedbackData
import br.com.daldadex.iti.collateral.data.dto.response.cancellation.CollateralCancellationResponse
import br.com.daldadex.iti.collateral.data.dto.response.cashIn.CollateralCashInResponse
import br.com.daldadex.iti.collateral.data.dto.response.cashout.CollateralCashOutResponse
import br.com.daldadex.iti.collateral.data.dto.response.create.CollateralCreateResponse
import br.com.daldadex.iti.collateral.data.dto.response.details.CollateralDetailsResponse
import br.com.daldadex.iti.collateral.data.dto.response.feedback.CollateralFeedbackResponse
import br.com.daldadex.iti.collateral.data.dto.response.feedback.CollateralFeedbackSuccessResponse
import br.com.daldadex.iti.collateral.data.dto.response.howItWorks.CollateralHowItWorksResponse
import br.com.daldadex.iti.collateral.data.dto.response.start.CollateralStartResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The collateral service. The tree names no paths for it: plain ones are written here.
 */
@CloudApi(awsType = AwsType.CHARON)
interface CollateralApi {

    /**
     * Returns whether the user already holds a collateral sub-account, which the start screen uses
     * to pick its route.
     */
    @GET("collateral/start")
    suspend fun getCollateralStart(): CollateralStartResponse

    /**
     * Creating sends no body; the new collateral's id, image and target come back in the response.
     */
    @POST("collateral")
    suspend fun createCollateral(): CollateralCreateResponse

    @GET("collateral/details")
    suspend fun fetchDetails(): CollateralDetailsResponse

    /**
     * The body carries the collateral id, amount and tracking id under the keys
     * CollateralCashInData declares.
     */
    @POST("collateral/cashin")
    suspend fun cashIn(@Body data: CollateralCashInData): CollateralCashInResponse

    @POST("collateral/cashout")
    suspend fun cashOut(@Body data: CollateralCashOutData): CollateralCashOutResponse

    /**
     * Cancellation has its own repository, which runs this call on the IO dispatcher.
     */
    @POST("collateral/cancellation")
    suspend fun cancel(@Body data: CollateralCancellationData): CollateralCancellationResponse

    @GET("collateral/howitworks")
    suspend fun getCollateralHowItWorks(): CollateralHowItWorksResponse

    /**
     * The same path serves reading the feedback form by GET and sending an answer by POST below.
     */
    @GET("collateral/feedback")
    suspend fun getCollateralFeedback(): CollateralFeedbackResponse

    /**
     * The answer comes back with an optional message, which the feedback mapper passes on
     * unchanged.
     */
    @POST("collateral/feedback")
    suspend fun sendCollateralFeedback(@Body data: CollateralFeedbackData): CollateralFeedbackSuccessResponse
}
