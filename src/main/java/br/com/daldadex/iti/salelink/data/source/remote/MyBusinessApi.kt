/*
 * Retrofit interface for the business account's rates. The @CloudApi annotation is read by the
 * SDK's api builder.
 */
package br.com.daldadex.iti.salelink.data.source.remote

import br.com.daldadex.iti.salelink.data.dtos.responses.MyBusinessRateResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import retrofit2.http.GET

/** The business account's rates, deadlines and limits. */
@CloudApi(awsType = AwsType.CHARON)
interface MyBusinessApi {
    /**
     * As a suspend call, it returns the parsed body, or throws when the request or the response
     * fails.
     */
    @GET("my-business/rates")
    suspend fun getMyBusinessRate(): MyBusinessRateResponse
}
