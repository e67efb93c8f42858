package br.com.daldadex.iti.receivepix.data.source.remote

import br.com.daldadex.iti.receivepix.data.dtos.GenerateQrCodeRequest
import br.com.daldadex.iti.receivepix.data.dtos.QrCodePdfResponse
import br.com.daldadex.iti.receivepix.data.dtos.QrCodeResponse
import br.com.daldadex.iti.receivepix.data.dtos.ServiceToggleResponse
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST

/** The receive pix operations on the middleware, addressed by opKey; blocking calls, run on the repository's IO context. */
interface ReceivePixApi {
    @POST(opKey = "pixReceiveServiceToggle")
    fun getServiceToggle(): ServiceToggleResponse

    @POST(opKey = "pixReceiveCreateQrCode")
    fun createQrCode(@Body request: GenerateQrCodeRequest): QrCodeResponse

    @POST(opKey = "pixReceiveCreateQrCodePdf")
    fun createQrCodePdf(@Body request: Map<String, String>): QrCodePdfResponse
}
