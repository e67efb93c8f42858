/*
 * Retrofit declarations of the chargeback endpoints, all of them suspend functions. Methods
 * returning Response hand any HTTP status back to the caller, who must check it, as executeRequest
 * does by throwing HttpException. For methods returning the body directly, Retrofit throws
 * HttpException on a non-2xx status.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.remote

import br.com.daldadex.iti.mybusinesschargeback.data.chargeback.remote.responses.ChargebackTimelineResponse
import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote.ChargeBackMainResponse
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargeBackContestationResponse
import br.com.daldadex.iti.mybusinesschargeback.data.contestation.remote.ChargebackFileContestationRequest
import br.com.daldadex.iti.mybusinesschargeback.data.model.defend.notsent.ChargeBackDefendNotSentVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.deprecateddefense.ChargebackHowToDefendVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.intro.ChargeBackIntroVO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The chargeback services, built by the app's ServiceApiBuilder. */
interface MyBusinessApi {

    /**
     * startKey and filter are sent as query parameters.
     */
    @GET("mybusiness/chargebacks")
    suspend fun getTimeline(
        @Query("start_key") startKey: String,
        @Query("filter") filter: String
    ): Response<ChargebackTimelineResponse>

    /**
     * Each map entry becomes a query parameter.
     */
    @GET("mybusiness/chargebacks/detail")
    suspend fun getChargeBackDetail(@QueryMap queryMap: Map<String, String>): ChargeBackMainResponse

    /**
     * Sends one map's entries as query parameters and the other map as the request body.
     */
    @POST("mybusiness/chargebacks/contestation")
    suspend fun fetchChargeBackPayload(
        @QueryMap path: Map<String, String>,
        @Body body: Map<String, String>
    ): Response<ChargeBackContestationResponse>

    /**
     * With Response<Void>, only the status matters; there is no body to read.
     */
    @POST("mybusiness/chargebacks/contestation/files")
    suspend fun submitFiles(@Body request: ChargebackFileContestationRequest): Response<Void>

    @GET("mybusiness/chargebacks/howtodefend")
    suspend fun fetchHowToDefend(): ChargebackHowToDefendVO

    @GET("mybusiness/chargebacks/intro")
    suspend fun fetchIntro(): Response<ChargeBackIntroVO>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null apiRejectionReason is
     * not sent.
     */
    @GET("mybusiness/chargebacks/notsent")
    suspend fun fetchNotSent(
        @Query("chargeback_id") chargebackId: String,
        @Query("api_rejection_reason") apiRejectionReason: String?
    ): ChargeBackDefendNotSentVO
}
