/*
 * Declares a suspending Retrofit client for the comupref path, where GET reads a
 * WhatsappCommunicationPreferenceBO and PUT sends one back as the request body.
 */
package br.com.daldadex.iti.communicationconsent.domain.api

import br.com.daldadex.iti.communicationconsent.data.WhatsappCommunicationPreferenceBO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.QueryMap

@CloudApi
interface CommunicationPreferencesCharonApi {

    /**
     * Returning Response means a non-2xx status does not throw, so callers must check isSuccessful
     * and the body themselves.
     */
    @Operation(name = "getwhatsapp")
    @GET("comupref")
    @Mock
    suspend fun getWhatsapp(
    ): Response<WhatsappCommunicationPreferenceBO>

    /**
     * Per Retrofit's QueryMap, each entry of the headers map is appended to the URL as a query
     * parameter.
     */
    @Operation(name = "putwhatsapp")
    @PUT("comupref")
    @Mock
    suspend fun putWhatsapp(
        @QueryMap headers: Map<String, String>,
        @Body model: WhatsappCommunicationPreferenceBO
    ): Response<Any?>

    companion object
}
