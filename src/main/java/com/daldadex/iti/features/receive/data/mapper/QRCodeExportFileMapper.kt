/*
 * Converts an exported QR code file response into its domain form by copying the file data and its
 * media type unchanged.
 */
package com.daldadex.iti.features.receive.data.mapper

import com.daldadex.iti.features.receive.data.model.response.QRCodeExportFileResponse
import com.daldadex.iti.features.receive.domain.model.QRCodeExportFileBO
import javax.inject.Inject

class QRCodeExportFileMapper @Inject constructor(){
    fun toExportFileBO(dto: QRCodeExportFileResponse): QRCodeExportFileBO =
        QRCodeExportFileBO(
            data = dto.data,
            mediaType = dto.mediaType
        )
}
