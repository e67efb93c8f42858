/*
 * Declares the Retrofit endpoint for contract-conditions content: a suspend GET to "homelink"
 * whose query map becomes URL parameters, with the JSON body parsed into
 * ContractConditionsResponse.
 */
package br.com.daldadex.iti.creditcard.features.contractconditions.remote

import br.com.daldadex.iti.creditcard.features.contractconditions.remote.model.ContractConditionsResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET
import retrofit2.http.QueryMap

@CloudApi(awsType = AwsType.CHARON)
interface ContractConditionsApi {

    /**
     * Each map entry is sent as its own query parameter, so the endpoint serves whatever file the
     * caller names.
     */
    @GET("homelink")
    @Operation(name = "iti-bff-creditcard-static-file")
    @Mock
    suspend fun fetchContractConditions(
        @QueryMap query: Map<String, String>
    ): ContractConditionsResponse

    companion object
}
