/*
 * Maps the response that lists QR code export types into the domain model, turning each response
 * item into an export item that keeps its active flag and gets a type resolved from the raw value
 * by QRCodeExportType.fromValue.
 */
package com.daldadex.iti.features.receive.data.mapper

import com.daldadex.iti.features.receive.data.model.response.QRCodeExportResponse
import com.daldadex.iti.features.receive.data.model.response.QrCodeExportItemResponse
import com.daldadex.iti.features.receive.domain.model.QRCodeExportBO
import com.daldadex.iti.features.receive.domain.model.QRCodeExportItem
import com.daldadex.iti.features.receive.domain.types.QRCodeExportType
import javax.inject.Inject

class QRCodeExportMapper @Inject constructor() {
    /**
     * The mapped items are copied into a mutable list in response order; an empty types list in
     * the response gives an empty list here.
     */
    fun toExportBO(dto: QRCodeExportResponse): QRCodeExportBO =
        QRCodeExportBO(
            types = toExportItems(dto.types).toMutableList()
        )

    private fun toExportItems(list: List<QrCodeExportItemResponse>): List<QRCodeExportItem> =
        list.map { qrCodeExportItem ->
            QRCodeExportItem(
                active = qrCodeExportItem.active,
                type = QRCodeExportType.fromValue(qrCodeExportItem.type)
            )
        }
}
