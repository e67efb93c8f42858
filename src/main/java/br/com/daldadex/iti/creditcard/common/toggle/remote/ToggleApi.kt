/*
 * Retrofit declaration of a suspending GET on "homelink" that passes caller-supplied query
 * parameters through unchanged and parses the body as a list of ToggleResponse. The other
 * annotations attach an AWS type and an operation name to the call.
 */
package br.com.daldadex.iti.creditcard.common.toggle.remote

import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET
import retrofit2.http.QueryMap

@CloudApi(awsType = AwsType.CHARON)
interface ToggleApi {

    companion object;

    @Mock
    @Operation(name = "iti-creditcard-get-toggles")
    @GET("homelink")
    suspend fun fetchToggles(
        @QueryMap params: Map<String, String>
    ): List<ToggleResponse>
}
