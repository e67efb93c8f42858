/*
 * Retrofit service for the income: a GET and a POST on the same homelink path, told apart by their
 * Operation names.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.remote

import br.com.daldadex.iti.creditprofile.features.updateincome.remote.model.UpdateIncomePostData
import br.com.daldadex.iti.creditprofile.features.updateincome.remote.model.UpdateIncomeResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

@CloudApi(awsType = AwsType.CHARON)
interface UpdateIncomeApi {
    @Operation(name = "iti-credit-get-income")
    @GET("homelink")
    suspend fun getIncome(): UpdateIncomeResponse

    /**
     * Because the return type is the raw Response<Void>, Retrofit does not throw on an HTTP error
     * status here. Only transport failures throw.
     */
    @Operation(name = "iti-credit-update-income")
    @POST("homelink")
    suspend fun postIncome(@Body data: UpdateIncomePostData): Response<Void>
}
