/*
 * Retrofit calls of the receive pix service on the CHARON cloud; each suspends and throws on
 * transport failure or on a non-2xx response.
 */
package br.com.daldadex.iti.receivepix.data.source.remote

import br.com.daldadex.iti.receivepix.data.dtos.GenerateQrCodeRequest
import br.com.daldadex.iti.receivepix.data.dtos.QrCodePdfResponse
import br.com.daldadex.iti.receivepix.data.dtos.QrCodeResponse
import br.com.daldadex.iti.receivepix.data.dtos.ServiceToggleResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The receive pix service: whether it is on, the charge's QR code and its PDF. */
@CloudApi(awsType = AwsType.CHARON)
interface ReceivePixApi {
    @GET("pix/receive/toggle")
    suspend fun getServiceToggle(): ServiceToggleResponse

    /**
     * The body is the mapped GenerateQrCodeRequest, and the answer holds the charge's QR data.
     */
    @POST("pix/receive/qrcode")
    suspend fun createQrCode(@Body request: GenerateQrCodeRequest): QrCodeResponse

    /**
     * The body is a free-form string map, so its keys are set by the caller.
     */
    @POST("pix/receive/qrcode/pdf")
    suspend fun createQrCodePdf(@Body request: Map<String, String>): QrCodePdfResponse
}
