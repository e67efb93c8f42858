/*
 * Retrofit interface with one suspending call, getHub, which issues a GET to the shared relative
 * path goallink under the goalhub5 operation tag and parses the reply into MyGoalsHubResponse.
 */
package br.com.daldadex.iti.mygoals.data.source.api

import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsHubResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET

@CloudApi(awsType = AwsType.CHARON)
interface MyGoalsHubApi {

    @Mock
    @Operation("goalhub5")
    @GET("goallink")
    suspend fun getHub(): MyGoalsHubResponse

}
