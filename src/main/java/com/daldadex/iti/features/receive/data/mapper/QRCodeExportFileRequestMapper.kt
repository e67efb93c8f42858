/*
 * Turns the domain parameters for a QR code file export into the network request. The format and
 * the pix key are translated to their request encodings through QRCodeExportType and the shared
 * toPixItemKeyData extension, while name, amount, message and qrcode pass through unchanged.
 */
package com.daldadex.iti.features.receive.data.mapper

import com.daldadex.iti.features.receive.data.model.request.QRCodeExportFileRequest
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileParams
import com.daldadex.iti.features.receive.domain.types.QRCodeExportType
import javax.inject.Inject

class QRCodeExportFileRequestMapper @Inject constructor() {

    fun toExportFileRequest(qrCodeExportFileParams: QRCodeExportFileParams): QRCodeExportFileRequest {
        return QRCodeExportFileRequest(
            format = QRCodeExportType.toRequestValue(qrCodeExportFileParams.format),
            key = qrCodeExportFileParams.key.toPixItemKeyData(),
            name = qrCodeExportFileParams.name,
            amount = qrCodeExportFileParams.amount,
            message = qrCodeExportFileParams.message,
            qrcode = qrCodeExportFileParams.qrcode
        )
    }
}
