/*
 * Declares one cloud endpoint that fetches a test decision by its key, marked with the CloudApi
 * and Operation annotations.
 */
package br.com.daldadex.iti.feature.data

import br.com.daldadex.iti.feature.domain.model.smarthome.LoanOriginationTestDecisionResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET
import retrofit2.http.Query

/** The loan origination cloud service: the A/B decision that picks the home. */
@CloudApi(awsType = AwsType.CHARON)
interface LoanOriginationCloudApi {

    /**
     * Returns the response itself, not a Single as in LoanOriginationApi. The repository's
     * getTestDecision exposes it as a Single.
     */
    @GET("")
    @Operation(name = "get_v1_test_decision")
    fun getTestDecision(@Query("decisionKey") decisionKey: String?): LoanOriginationTestDecisionResponse
}
