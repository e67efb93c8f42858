package br.com.daldadex.iti.salepix.data.source.remote

import br.com.daldadex.iti.salepix.data.dtos.requests.SalePixRequest
import br.com.daldadex.iti.salepix.data.dtos.responses.QrCodePdfResponse
import br.com.daldadex.iti.salepix.data.dtos.responses.SalePixLinkResponse
import br.com.daldadex.iti.salepix.data.dtos.responses.ServiceToggleResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The online sale by pix: whether it is on (with the user's keys), the sale's link and QR code, and its PDF. */
@CloudApi(awsType = AwsType.CHARON)
interface SalePixApi {
    @GET("pix/sale/toggle")
    suspend fun getServiceToggle(): ServiceToggleResponse

    @POST("pix/sale")
    suspend fun createSalePixLink(@Body request: SalePixRequest): SalePixLinkResponse

    @POST("pix/sale/qrcode/pdf")
    suspend fun generateQrCodePdf(@Body request: Map<String, String>): QrCodePdfResponse
}
