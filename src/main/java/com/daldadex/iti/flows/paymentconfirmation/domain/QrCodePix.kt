package com.daldadex.iti.flows.paymentconfirmation.domain

import com.google.gson.annotations.SerializedName

/**
 * Classe para formatar objeto QrCode para Pix.
 *
 * @property qrCode {@link String} Conteúdo EMV do QrCode Pix.
 */
data class QrCodePix(
    @SerializedName("emv")
    private val qrCode: String
)
