/*
 * Declares the hub calls that are not card data: banners, the services menu and analytics. All
 * three use the same relative path, so only the Operation name tells them apart.
 */
package br.com.daldadex.iti.creditcard.features.hub.remote

import br.com.daldadex.iti.creditcard.common.remote.model.AnalyticsRequest
import br.com.daldadex.iti.creditcard.features.hub.remote.model.BannerResponse
import br.com.daldadex.iti.creditcard.features.hub.remote.model.CardServiceResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The hub's content: banners, the services menu and the banners' analytics. */
@CloudApi
interface HubApi {

    @Operation(name = "iti-creditcard-get-hub-banners")
    @GET("homelink")
    suspend fun getBanners(): List<BannerResponse>

    @Operation(name = "iti-creditcard-get-card-services")
    @GET("homelink")
    suspend fun getCardServices(): List<CardServiceResponse>

    /**
     * Sends the analytics request as the body and reads no response content.
     */
    @Operation(name = "iti-creditcard-send-analytics")
    @POST("homelink")
    suspend fun sendAnalytics(@Body request: AnalyticsRequest)
}
