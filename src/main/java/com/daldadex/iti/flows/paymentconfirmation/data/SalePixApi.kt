package com.daldadex.iti.flows.paymentconfirmation.data

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.daldadex.iti.flows.paymentconfirmation.data.models.PaymentQrCodePixRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** The Pix QR code sale service (path and operation name are not in the tree: plain ones written). */
@CloudApi
interface SalePixApi {

    @POST("pix/qrcode/sale")
    @Operation(name = "sale_pix_qrcode")
    suspend fun sendSalePix(@Body request: PaymentQrCodePixRequest): Any
}
