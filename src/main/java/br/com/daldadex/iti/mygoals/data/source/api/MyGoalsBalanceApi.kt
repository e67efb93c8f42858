/*
 * Retrofit interface with one suspending call: a GET to the relative path goallink, tagged with
 * the operation goalbala, whose reply is parsed into MyGoalsBalanceResponse.
 */
package br.com.daldadex.iti.mygoals.data.source.api

import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsBalanceResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET

@CloudApi(awsType = AwsType.CHARON)
interface MyGoalsBalanceApi {

    @Mock
    @Operation("goalbala")
    @GET("goallink")
    suspend fun getBalance(): MyGoalsBalanceResponse

}
