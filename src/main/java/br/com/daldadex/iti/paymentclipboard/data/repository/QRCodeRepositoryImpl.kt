/*
 * Reads a Pix QR code by wrapping its EMV text in the request body, posting it to the QR code
 * service and mapping the answer to domain payment data.
 */
package br.com.daldadex.iti.paymentclipboard.data.repository

import br.com.daldadex.iti.paymentclipboard.data.dto.qrcode.GetQRCodeDataRequestBody
import br.com.daldadex.iti.paymentclipboard.data.dto.qrcode.QRCodePix
import br.com.daldadex.iti.paymentclipboard.data.dto.qrcode.toQRCodePixPaymentData
import br.com.daldadex.iti.paymentclipboard.data.source.QRCodeApi
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData
import br.com.daldadex.iti.paymentclipboard.domain.repository.QRCodeRepository

class QRCodeRepositoryImpl(private val api: QRCodeApi) : QRCodeRepository {
    /**
     * Failures propagate unchanged; GetQRCodePixDataUseCase catches them and maps them to a
     * GetQRCodeDataError.
     */
    override suspend fun getQRCodeData(qrCode: String): QRCodePixPaymentData =
        api.getQRCodeData(GetQRCodeDataRequestBody(QRCodePix(emv = qrCode))).toQRCodePixPaymentData()
}
