/*
 * Converts a domain pix key into its data form, keeping the value and encoding the type with
 * PixKeyDocumentType.toRequestValue; both QR request mappers call it.
 */
package com.daldadex.iti.features.receive.data.mapper

import com.daldadex.iti.features.receive.data.model.QRCodePixItemKeyData
import com.daldadex.iti.features.receive.domain.model.QRCodePixItemKeyBO
import com.daldadex.iti.features.receive.domain.types.PixKeyDocumentType

fun QRCodePixItemKeyBO.toPixItemKeyData(): QRCodePixItemKeyData {
    return QRCodePixItemKeyData(
        value = this.value,
        type = PixKeyDocumentType.toRequestValue(this.type)
    )
}
