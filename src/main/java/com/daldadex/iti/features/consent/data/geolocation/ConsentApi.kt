/*
 * Retrofit suspend endpoints that read, create and replace the user's consent list on one consent
 * path, each tagged with an operation name.
 */
package com.daldadex.iti.features.consent.data.geolocation

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.daldadex.iti.features.consent.data.geolocation.model.ConsentListDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/** The user's consents on the Charon service that Tetris builds. */
@CloudApi
interface ConsentApi {

    /**
     * Response wrapper: non-2xx statuses such as 404 return normally rather than throwing.
     */
    @Operation(name = "getconsent")
    @GET("consent")
    suspend fun getConsent(): Response<ConsentListDTO>

    @Operation(name = "postconsent")
    @POST("consent")
    suspend fun register(@Body consentDTO: ConsentListDTO): Response<Unit>

    /**
     * Replaces with PUT what register creates with POST; both return no body.
     */
    @Operation(name = "putconsent")
    @PUT("consent")
    suspend fun updateConsent(@Body consentListDTO: ConsentListDTO): Response<Unit>
}
