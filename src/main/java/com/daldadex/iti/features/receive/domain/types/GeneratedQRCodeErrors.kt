package com.daldadex.iti.features.receive.domain.types

/**
 * Error codes of the QR code and link generation that get their own screen; any other code is
 * GENERIC_ERROR.
 */
enum class GeneratedQRCodeErrors(val code: String) {
    PIX_KEY_INVALID_ERROR("PIX_KEY_INVALID"),
    GENERIC_ERROR("");

    companion object {
        fun fromCode(code: String?): GeneratedQRCodeErrors =
            values().firstOrNull { it.code.isNotEmpty() && it.code == code } ?: GENERIC_ERROR
    }
}
