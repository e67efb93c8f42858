/*
 * Declares the card registration calls as Retrofit suspend functions, so a failed HTTP status or a
 * network error reaches the caller as a thrown exception rather than as a value.
 */
package br.com.daldadex.iti.cardonfile.data.api

import br.com.daldadex.iti.cardonfile.data.model.request.ParamsSimulateRegisterCardRequest
import br.com.daldadex.iti.cardonfile.data.model.request.RegisterCardRequest
import br.com.daldadex.iti.cardonfile.data.model.request.SimulateRegisterCardRequest
import br.com.daldadex.iti.cardonfile.data.model.response.AddLimitCardResponse
import br.com.daldadex.iti.cardonfile.data.model.response.RegisterCardResponse
import br.com.daldadex.iti.cardonfile.data.model.response.ScoreResponse
import br.com.daldadex.iti.cardonfile.data.model.response.ValidBinResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The card registration service. The paths are not in the first commit; these are plain ones. */
interface CardOnFileApi {

    /**
     * The bin goes in as a path segment, which Retrofit URL-encodes by default.
     */
    @GET("cardonfile/bins/{bin}")
    suspend fun validBin(@Path("bin") bin: String): ValidBinResponse

    @POST("cardonfile/score")
    suspend fun score(@Body request: RegisterCardRequest): ScoreResponse

    /**
     * No return type, so the caller learns only that the call completed or threw;
     * simulateImportedRegister works the same way.
     */
    @POST("cardonfile/register/simulate")
    suspend fun simulateRegister(@Body request: ParamsSimulateRegisterCardRequest)

    /**
     * The session id goes in the path and no body is sent.
     */
    @POST("cardonfile/register/{sessionId}")
    suspend fun effectRegister(@Path("sessionId") sessionId: String): RegisterCardResponse

    @POST("cardonfile/cards/validation")
    suspend fun addLimitCard(): AddLimitCardResponse

    @POST("cardonfile/itau-cards/register/simulate")
    suspend fun simulateImportedRegister(@Body request: SimulateRegisterCardRequest)

    @POST("cardonfile/itau-cards/register")
    suspend fun effectImportedRegister(): RegisterCardResponse

    /**
     * Typed Any, so the answer has no model and is left as whatever the configured converter
     * builds.
     */
    @GET("cardonfile/itau-cards/op-key")
    suspend fun getItauCardsOpKey(): Any
}
