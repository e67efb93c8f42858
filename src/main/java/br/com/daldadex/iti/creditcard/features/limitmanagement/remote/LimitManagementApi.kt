/*
 * Declares the limit update call: a PUT to homelink whose body carries the new limit, suspending
 * until the server answers.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.remote

import br.com.daldadex.iti.creditcard.features.limitmanagement.remote.model.UpdateLimitRequest
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.PUT

@CloudApi(awsType = AwsType.CHARON)
interface LimitManagementApi {

    /**
     * The operation name separates this call from the other homelink calls, which use the same
     * path.
     */
    @Mock
    @Operation(name = "iti-creditcard-update-limit")
    @PUT("homelink")
    suspend fun updateLimit(@Body request: UpdateLimitRequest)
}
