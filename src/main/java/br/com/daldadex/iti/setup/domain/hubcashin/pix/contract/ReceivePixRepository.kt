/*
 * Contract that turns a pix charge request, holding the receiving key and the amount, into a
 * generated QR code result.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.pix.contract

import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.QrCodePix
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.ReceivePix

interface ReceivePixRepository {
    suspend fun generateQrCode(receivePix: ReceivePix): QrCodePix
}
