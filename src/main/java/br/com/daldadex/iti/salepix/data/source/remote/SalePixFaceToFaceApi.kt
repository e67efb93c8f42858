package br.com.daldadex.iti.salepix.data.source.remote

import br.com.daldadex.iti.salepix.data.dtos.requests.FaceToFaceSalePixRequest
import br.com.daldadex.iti.salepix.data.dtos.responses.FaceToFaceSalePixLinkResponse
import br.com.daldadex.iti.salepix.data.dtos.responses.FaceToFaceServiceToggleResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The face-to-face sale by pix: whether it is on (with the user's keys and a sale already made), and the sale's QR code. */
@CloudApi(awsType = AwsType.CHARON)
internal interface SalePixFaceToFaceApi {
    @GET("pix/sale/face-to-face/toggle")
    suspend fun getServiceToggle(): FaceToFaceServiceToggleResponse

    @POST("pix/sale/face-to-face")
    suspend fun createSalePixLink(@Body request: FaceToFaceSalePixRequest): FaceToFaceSalePixLinkResponse
}
