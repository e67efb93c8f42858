/*
 * Declares the server calls the receive pix use cases rely on: the service toggle, a charge with
 * its QR code made from a receive pix, and the charge's PDF built from a request map.
 */
package br.com.daldadex.iti.receivepix.domain

import br.com.daldadex.iti.receivepix.domain.models.QrCode
import br.com.daldadex.iti.receivepix.domain.models.QrCodePdf
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix
import br.com.daldadex.iti.receivepix.domain.models.ServiceToggle

interface ReceivePixRepository {
    suspend fun fetchServiceToggle(): ServiceToggle

    suspend fun generateQrCode(receivePix: ReceivePix): QrCode

    suspend fun generateQrCodePdf(request: Map<String, String>): QrCodePdf
}
