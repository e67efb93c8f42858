/*
 * Retrofit service for the template stimulus. It makes one GET on homelink, and the query map
 * picks the stimulus.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.remote

import br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model.TemplateStimulusResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET
import retrofit2.http.QueryMap

@CloudApi(awsType = AwsType.CHARON)
interface TemplateStimulusApi {
    /**
     * UpdateIncomeApi also GETs homelink; the Operation name is what differs between the two
     * calls.
     */
    @Operation(name = "iti-credit-get-stimulus")
    @GET("homelink")
    suspend fun getTemplate(@QueryMap query: Map<String, String>): TemplateStimulusResponse
}
