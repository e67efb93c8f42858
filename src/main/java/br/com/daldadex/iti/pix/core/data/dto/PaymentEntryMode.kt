/*
 * Payment entry modes that Gson reads and writes through each constant's SerializedName value;
 * parseQrCodeMode maps a QR code mode text to one of the two QR code constants.
 */
package br.com.daldadex.iti.pix.core.data.dto

import com.google.gson.annotations.SerializedName

enum class PaymentEntryMode {
    @SerializedName("QRCODE")
    QRCODE,
    @SerializedName("ALIAS")
    ALIAS,
    @SerializedName("BENEFI")
    BENEFI,
    @SerializedName("PHONEC")
    PHONEC,
    @SerializedName("PAYREQ")
    PAYREQ,
    @SerializedName("BKOFFI")
    BKOFFI,
    @SerializedName("SPLIT")
    SPLIT,
    @SerializedName("UNIRED")
    UNIRED,
    @SerializedName("UNICIE")
    UNICIE,
    @SerializedName("UNIGET")
    UNIGET,
    @SerializedName("DIGI_PIX_PARTICIPANT")
    DIGI_PIX_PARTICIPANT,
    @SerializedName("DIGI_PIX_KE")
    DIGI_PIX_KEY,
    @SerializedName("QRCODE_PIX_D")
    QRCODE_PIX_D,
    @SerializedName("QRCODE_PIX_E")
    QRCODE_PIX_E,
    @SerializedName("UNKNOWN")
    UNKNOWN;

    companion object {
        /**
         * Both are lowercase so they can match input after it has been lowercased.
         */
        private const val QRCODE_DYNAMIC = "dinamico"
        private const val QRCODE_STATIC = "estatico"

        /**
         * Lowercases and trims before matching, so " Estatico " yields QRCODE_PIX_E; null or any
         * other text yields UNKNOWN.
         */
        fun parseQrCodeMode(qrCodeMode: String?): PaymentEntryMode {
            return try {
                return when (qrCodeMode?.lowercase()?.trim()) {
                    QRCODE_STATIC -> QRCODE_PIX_E
                    QRCODE_DYNAMIC -> QRCODE_PIX_D
                    else -> UNKNOWN
                }
            } catch (e: Exception) {
                UNKNOWN
            }
        }
    }
}
