/*
 * Maps a QR code type string to an enum constant, falling back to UNKNOWN for anything it does not
 * recognize.
 */
package br.com.daldadex.iti.pix.core.data.dto

import java.util.Locale

enum class QrCodeType {
    QRCODE_PIX_E,
    QRCODE_PIX_E_WITHDRAW,
    QRCODE_PIX_D_WITHDRAW,
    QRCODE_PIX_D_CHANGE,
    QRCODE_PIX_D,
    UNKNOWN;
    companion object {
        fun parse(type: String?): QrCodeType {
            return try {
                // Lowercases and trims the input before comparing, so " Dinamico_Saque " maps to
                // QRCODE_PIX_D_WITHDRAW; a null type matches no branch and gives UNKNOWN.
                when (type?.lowercase(Locale.getDefault())?.trim()) {
                    QRCODE_STATIC -> QRCODE_PIX_E
                    QRCODE_DYNAMIC -> QRCODE_PIX_D
                    QRCODE_DYNAMIC_WITHDRAW -> QRCODE_PIX_D_WITHDRAW
                    QRCODE_DYNAMIC_CHANGE -> QRCODE_PIX_D_CHANGE
                    QRCODE_STATIC_WITHDRAW -> QRCODE_PIX_E_WITHDRAW
                    else -> UNKNOWN
                }
            } catch (ex: Exception) {
                // Any Exception raised while matching also yields UNKNOWN instead of propagating
                // to the caller.
                UNKNOWN
            }
        }
        private const val QRCODE_STATIC = "estatico"
        private const val QRCODE_STATIC_WITHDRAW = "estatico_saque"
        private const val QRCODE_DYNAMIC = "dinamico"
        private const val QRCODE_DYNAMIC_WITHDRAW = "dinamico_saque"
        private const val QRCODE_DYNAMIC_CHANGE = "dinamico_troco"
    }
}
