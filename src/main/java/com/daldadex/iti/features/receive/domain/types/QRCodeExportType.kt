package com.daldadex.iti.features.receive.domain.types

/**
 * The file formats a Pix QR code can be exported as. EMPTY stands for a format the server named
 * and the app does not know, and for none chosen yet.
 */
enum class QRCodeExportType {
    EMPTY,
    PDF,
    PNG;

    companion object {
        fun fromValue(value: String?): QRCodeExportType =
            values().firstOrNull { it != EMPTY && it.name.equals(value, ignoreCase = true) } ?: EMPTY

        fun toRequestValue(type: QRCodeExportType): String = type.name.lowercase()
    }
}
