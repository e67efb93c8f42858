/*
 * Declares the analysis period read and the increase reason send, both on the homelink path; the
 * HTTP method and the operation name tell them apart.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.remote

import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.model.IncreaseLimitAnalyticsRequest
import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.model.LimitAnalysisPeriodResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@CloudApi(awsType = AwsType.CHARON)
interface LimitManagementCharonApi {

    /**
     * The response holds only the inAnalysisPeriod flag, which the remote source unwraps.
     */
    @Mock
    @Operation(name = "iti-creditcard-limit-analysis-period")
    @GET("homelink")
    suspend fun getAnalysisPeriod(): LimitAnalysisPeriodResponse

    /**
     * Returns nothing; success means only that no exception was thrown.
     */
    @Mock
    @Operation(name = "iti-creditcard-increase-limit-reason")
    @POST("homelink")
    suspend fun sendIncreaseLimitReason(@Body request: IncreaseLimitAnalyticsRequest)
}
