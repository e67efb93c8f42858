/*
 * Converts a QR code info response into its domain model. toInfoBO resolves the QR code type, then
 * toPixKeyBOs maps each key entry and hands its inner key item to toPixItemKeyBO, so data moves
 * from the response to the key list to each single key.
 */
package com.daldadex.iti.features.receive.data.mapper

import com.daldadex.iti.features.receive.data.model.QRCodePixItemKeyData
import com.daldadex.iti.features.receive.data.model.response.QRCodeInfoResponse
import com.daldadex.iti.features.receive.data.model.response.QRCodePixKeyData
import com.daldadex.iti.features.receive.domain.model.QRCodeInfoBO
import com.daldadex.iti.features.receive.domain.model.QRCodePixItemKeyBO
import com.daldadex.iti.features.receive.domain.model.QRCodePixKeyBO
import com.daldadex.iti.features.receive.domain.types.PixKeyDocumentType
import com.daldadex.iti.features.receive.domain.types.QRCodeType
import javax.inject.Inject

class QRCodeInfoMapper @Inject constructor() {

    fun toInfoBO(dto: QRCodeInfoResponse): QRCodeInfoBO =
        QRCodeInfoBO(
            type = QRCodeType.fromValue(dto.type),
            keys = toPixKeyBOs(dto.keys)
        )

    /**
     * Keeps the order and count of the response list; createdAt is stored as createAt and the
     * default flag is copied as is.
     */
    private fun toPixKeyBOs(qrCodePixKeyDataList: List<QRCodePixKeyData>): List<QRCodePixKeyBO> =
        qrCodePixKeyDataList.map { qrCodePixKeyData ->
            QRCodePixKeyBO(
                itemKey = toPixItemKeyBO(qrCodePixKeyData.keyItem),
                createAt = qrCodePixKeyData.createdAt,
                default = qrCodePixKeyData.default
            )
        }

    /**
     * A null key value becomes an empty string, so the domain value is never null; the raw type is
     * resolved by PixKeyDocumentType.fromValue.
     */
    private fun toPixItemKeyBO(qrCodePixItemKeyData: QRCodePixItemKeyData): QRCodePixItemKeyBO =
        QRCodePixItemKeyBO(
            value = qrCodePixItemKeyData.value.orEmpty(),
            type = PixKeyDocumentType.fromValue(qrCodePixItemKeyData.type)
        )
}
