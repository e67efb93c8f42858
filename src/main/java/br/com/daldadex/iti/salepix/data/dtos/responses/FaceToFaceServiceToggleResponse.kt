/*
 * Gson model of the face-to-face service state: the next step, the QR code and Pix flags, the
 * user's keys and any existing sale, whose type is borrowed from FaceToFaceSalePixLinkResponse.
 */
package br.com.daldadex.iti.salepix.data.dtos.responses

import br.com.daldadex.iti.salepix.enums.NextStepEnum

import com.google.gson.annotations.SerializedName

data class FaceToFaceServiceToggleResponse(
    @SerializedName("next_step")
    val nextStep: NextStepEnum,
    @SerializedName("qr_code_enabled")
    val qrCodeEnabled: Boolean,
    @SerializedName("pix_enabled")
    val pixEnabled: Boolean,
    // existem chaves conectadas ao usuário
    @SerializedName("keys")
    val userPixKeys: List<UserPixKeyResponse>?,
    // existe uma venda gerada
    @SerializedName("sale")
    var sale: FaceToFaceSalePixLinkResponse.SaleResponse?
)
