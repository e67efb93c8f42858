/*
 * Declares the Retrofit endpoints for the stimulus hub. A suspend POST sends a flow-step
 * notification and reads no response body, and a suspend GET returns the profile. Both use the
 * path "homelink", and only the HTTP method and the @Operation name tell them apart.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote

import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.NotifyFlowCreditProfileRequest
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.StimulusHubResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@CloudApi(awsType = AwsType.CHARON)
interface StimulusHubApi {

    companion object {}

    @Mock
    @Operation("iti-credit-notify-flow-step")
    @POST("homelink")
    suspend fun notifyFlowStep(@Body request: NotifyFlowCreditProfileRequest)

    @Mock
    @Operation("iti-credit-get-profile-v3")
    @GET("homelink")
    suspend fun getProfile(
        @QueryMap productOrigin: Map<String, String>,
        @QueryMap flowOrigin: Map<String, String>
    ): StimulusHubResponse
}
