/*
 * Retrofit definition of the taxes and fees call: a suspend GET on homelink whose body is a JSON
 * array, decoded into a list of TaxesAndFeesResponse.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.remote

import br.com.daldadex.iti.creditcard.features.taxesandfees.remote.model.TaxesAndFeesResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.GET

@CloudApi(awsType = AwsType.CHARON)
interface TaxesAndFeesApi {

    @Mock
    @Operation(name = "iti-creditcard-get-taxes-and-fees")
    @GET("homelink")
    suspend fun getTaxesAndFees(): List<TaxesAndFeesResponse>
}
