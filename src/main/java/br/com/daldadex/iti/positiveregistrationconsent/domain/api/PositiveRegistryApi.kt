/*
 * Declares the Retrofit endpoints for one consent record, all on the relative path consposi and
 * told apart only by HTTP method: POST and PATCH send a PositiveRegistryRequest body, and GET
 * sends none. Each call suspends and returns the raw Response, so callers decide how to treat
 * status codes and bodies.
 */
package br.com.daldadex.iti.positiveregistrationconsent.domain.api

import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryRequest
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

@CloudApi
interface PositiveRegistryApi {
    @Mock
    @Operation(name = "postcon")
    @POST("consposi")
    suspend fun postConsent(@Body request: PositiveRegistryRequest): Response<PositiveRegistryResponse>

    @Mock
    @Operation(name = "uptecon")
    @PATCH("consposi")
    suspend fun updateConsent(@Body request: PositiveRegistryRequest): Response<PositiveRegistryResponse>

    @Mock
    @Operation(name = "findcon")
    @GET("consposi")
    suspend fun findConsent(): Response<PositiveRegistryResponse>

    /**
     * The empty companion lets extension members target PositiveRegistryApi.Companion.
     */
    companion object
}
