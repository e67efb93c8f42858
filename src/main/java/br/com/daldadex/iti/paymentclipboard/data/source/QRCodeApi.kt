/*
 * Declares the Retrofit call that posts a QR code request body and returns the server's reading of
 * the code.
 */
package br.com.daldadex.iti.paymentclipboard.data.source

import br.com.daldadex.iti.paymentclipboard.data.dto.qrcode.GetQRCodeDataRequestBody
import br.com.daldadex.iti.paymentclipboard.data.dto.qrcode.QRCodeDataDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Reads a Pix QR code (its EMV payload) on the server.
 */
@CloudApi
interface QRCodeApi {

    /**
     * The path is relative, so the base URL comes from the Retrofit instance that builds this
     * interface.
     */
    @POST("pix/qrcode")
    @Operation(name = "get_qrcode_pix_data")
    suspend fun getQRCodeData(@Body body: GetQRCodeDataRequestBody): QRCodeDataDTO
}
