/*
 * Declares Retrofit calls that all target the "consposi" path and differ by HTTP method: GET
 * finds, PATCH updates and POST creates a positive registry entry. Query parameters are built by
 * the caller and passed through QueryMap. Each call returns the raw Response, so checking the
 * status code is left to the caller.
 */
package com.daldadex.iti.features.consent.data.positive

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.daldadex.iti.features.consent.data.positive.model.PositiveRegistryRequest
import com.daldadex.iti.features.consent.data.positive.model.PositiveRegistryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.QueryMap

@CloudApi
interface PositiveRegistryApi {
    @Mock
    @Operation(name = "findcon")
    @GET("consposi")
    suspend fun findPositiveRegistry(
        @QueryMap queryMap: Map<String, String>
    ): Response<PositiveRegistryResponse>

    /**
     * Takes the same body as create and differs from it only in using PATCH instead of POST.
     */
    @Mock
    @Operation(name = "uptecon")
    @PATCH("consposi")
    suspend fun updatePositiveRegistry(
        @QueryMap queryMap: Map<String, String>,
        @Body request: PositiveRegistryRequest
    ): Response<PositiveRegistryResponse>

    @Mock
    @Operation(name = "postcon")
    @POST("consposi")
    suspend fun createPositiveRegistry(
        @QueryMap queryMap: Map<String, String>,
        @Body request: PositiveRegistryRequest
    ): Response<PositiveRegistryResponse>

    /**
     * This empty companion object gives extension functions declared on
     * PositiveRegistryApi.Companion something to attach to.
     */
    companion object
}
