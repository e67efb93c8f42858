package br.com.daldadex.iti.salelink.data.source.remote

import br.com.daldadex.iti.salelink.data.dtos.requests.SaleLinkRequest
import br.com.daldadex.iti.salelink.data.dtos.responses.LinkResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The bank's side of a sale link: registering the sale, then creating its link. */
interface SaleLinkEJ9Api {
    @POST("payment-link/register")
    suspend fun registerSaleLink(@Body request: SaleLinkRequest): ResponseBody

    @POST("payment-link")
    suspend fun createSaleLink(@Body request: SaleLinkRequest): LinkResponse
}
