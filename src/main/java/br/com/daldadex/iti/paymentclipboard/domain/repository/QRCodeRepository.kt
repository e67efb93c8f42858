/*
 * Reads a Pix QR code on the server; failures are thrown, not returned.
 */
package br.com.daldadex.iti.paymentclipboard.domain.repository

import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData

interface QRCodeRepository {
    suspend fun getQRCodeData(qrCode: String): QRCodePixPaymentData
}
