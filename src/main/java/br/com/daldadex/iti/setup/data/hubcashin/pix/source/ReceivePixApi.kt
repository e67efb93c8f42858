/*
 * Declares one suspending Retrofit call that posts a GenerateQrCodePixRequest as the body to
 * pix/receive/qrcode and returns the reply as a QrCodePixResponse, or throws when the call fails.
 */
package br.com.daldadex.iti.setup.data.hubcashin.pix.source

import br.com.daldadex.iti.sdk.tetrissupport.annotation.AwsType
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.setup.data.hubcashin.pix.model.GenerateQrCodePixRequest
import br.com.daldadex.iti.setup.data.hubcashin.pix.model.QrCodePixResponse
import retrofit2.http.Body
import retrofit2.http.POST

@CloudApi(awsType = AwsType.CHARON)
interface ReceivePixApi {
    @POST("pix/receive/qrcode")
    suspend fun generateQrCodePix(@Body request: GenerateQrCodePixRequest): QrCodePixResponse
}
