/*
 * Declares the setup backend call as a Retrofit suspend POST to the relative path setupbff,
 * sending the app version as a per-call header and the request as the body.
 */
package br.com.daldadex.iti.setup.data.carousel.source

import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import br.com.daldadex.iti.setup.data.carousel.model.SetupRequest
import br.com.daldadex.iti.setup.data.carousel.model.SetupResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

@CloudApi(AwsType.CHARON)
interface SetupCloudApi {
    /**
     * This setup version header is the same on every call, while the app version header changes
     * per call.
     */
    @Headers("x-setup-version: v6")
    @Operation(name = "setupv5")
    @POST("setupbff")
    @Mock
    suspend fun fetchSetup(
        @Header("x-app-version") appVersion: String,
        @Body request: SetupRequest
    ): SetupResponse

    companion object
}
