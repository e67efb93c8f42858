/*
 * Retrofit declaration for the email availability check: a GET to the onbpoint path with
 * caller-supplied query parameters, parsed into EmailResponse, also carrying the tetrissupport
 * CloudApi, Mock and Operation annotations.
 */
package br.com.daldadex.iti.personupdate.data.email

import br.com.daldadex.iti.personupdate.data.email.model.EmailResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET
import retrofit2.http.QueryMap

@CloudApi
interface EmailCloudApi {

    companion object

    @Mock
    @Operation(name = "email_availability")
    @GET("onbpoint")
    suspend fun checkEmailAvailability(
        @QueryMap params: Map<String, String>
    ): EmailResponse
}
