package com.daldadex.iti.features.receive.domain.types

/**
 * The QR code the account can generate: the iti one (LEGACY, made from the amount alone) or a Pix
 * one (made from a Pix key). An unknown or missing name is read as LEGACY.
 */
enum class QRCodeType {
    LEGACY,
    PIX;

    companion object {
        fun fromValue(value: String?): QRCodeType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: LEGACY

        fun toRequestValue(type: QRCodeType): String = type.name
    }
}
