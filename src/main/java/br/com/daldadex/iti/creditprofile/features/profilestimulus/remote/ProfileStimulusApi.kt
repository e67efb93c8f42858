/*
 * Declares the Retrofit endpoints for the credit profile. One call posts a flow-step notification
 * and the other reads the profile. Both use the relative path homelink, so within these
 * declarations only their Operation names and HTTP methods tell them apart.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote

import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.CreditProfileResponse
import br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model.NotifyFlowCreditProfileRequest
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@CloudApi(awsType = AwsType.CHARON)
interface ProfileStimulusApi {

    @Mock
    @Operation(name = "iti-credit-notify-flow-step")
    @POST("homelink")
    suspend fun notifyFlowCreditProfile(
        @Body request: NotifyFlowCreditProfileRequest
    )

    /**
     * Retrofit adds the entries of both maps to the query string, and the reply body is converted
     * into CreditProfileResponse.
     */
    @Mock
    @Operation(name = "iti-credit-get-profile-v3")
    @GET("homelink")
    suspend fun getCreditProfile(
        @QueryMap productOrigin: Map<String, String>,
        @QueryMap flowOrigin: Map<String, String>
    ) : CreditProfileResponse

    companion object
}
