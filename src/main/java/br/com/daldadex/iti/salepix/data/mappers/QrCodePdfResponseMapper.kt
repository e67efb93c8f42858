/*
 * Copies the QR code PDF response's creation time and data unchanged into the QrCodePdf model.
 */
package br.com.daldadex.iti.salepix.data.mappers

import br.com.daldadex.iti.salepix.data.dtos.responses.QrCodePdfResponse
import br.com.daldadex.iti.salepix.domain.models.QrCodePdf

fun QrCodePdfResponse.toQrCodePdf() = QrCodePdf(
    createdAt = createdAt,
    data = data
)
