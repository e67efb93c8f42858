/*
 * Declares one suspending Retrofit GET on the relative path "homelink", whose body Gson maps into
 * AnalysisCreditResponse, tagged with the operation name "proposal_analysis_screen".
 */
package br.com.daldadex.iti.creditcard.features.analysiscredit.remote

import br.com.daldadex.iti.creditcard.features.analysiscredit.remote.model.AnalysisCreditResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET

/**
 * Api to fetch the AnalysisCredit information
 */
@CloudApi(awsType = AwsType.CHARON)
internal interface AnalysisCreditApi {

    /**
     * Being suspend, it must run in a coroutine; a non-2xx response throws instead of returning.
     */
    @Mock
    @Operation("proposal_analysis_screen")
    @GET("homelink")
    suspend fun fetchAnalysisCredit(): AnalysisCreditResponse

    companion object
}
