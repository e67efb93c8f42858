package br.com.daldadex.iti.geolocationconsent.domain.api

import br.com.daldadex.iti.geolocationconsent.data.ConsentListDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The user's consents, on the Charon service Tetris builds. The answers come wrapped in Response,
 * so a refused call arrives as a status, not as an exception.
 */
@CloudApi
interface ConsentApi {

    @Operation(name = "getconsent")
    @GET("consent")
    suspend fun getConsent(): Response<ConsentListDTO>

    @Operation(name = "postconsent")
    @POST("consent")
    suspend fun registerConsent(@Body consentListDTO: ConsentListDTO): Response<Unit>

    @Operation(name = "putconsent")
    @PUT("consent")
    suspend fun updateConsent(@Body consentListDTO: ConsentListDTO): Response<Unit>
}
