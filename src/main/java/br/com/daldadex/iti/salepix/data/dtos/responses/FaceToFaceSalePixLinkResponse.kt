/*
 * Gson model of a face-to-face Pix sale holding an optional QR code image and sale id;
 * SaleResponse is reused by the face-to-face toggle response.
 */
package br.com.daldadex.iti.salepix.data.dtos.responses

import com.google.gson.annotations.SerializedName

data class FaceToFaceSalePixLinkResponse(
    @SerializedName("sale")
    val sale: SaleResponse
) {

    data class SaleResponse(
        @SerializedName("qr_code")
        val qrCode: QrCodeResponse?,
        @SerializedName("sale_id")
        val saleId: String?
    ) {

        data class QrCodeResponse(
            @SerializedName("image")
            val image: String?
        )

    }

}
