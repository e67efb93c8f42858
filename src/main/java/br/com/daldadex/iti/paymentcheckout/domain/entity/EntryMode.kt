/*
 * Lists the ways a payment was entered, with tolerant parsing from text.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import java.io.Serializable
import java.util.Locale

enum class EntryMode : Serializable {
    QRCODE_PIX_D,
    QRCODE_PIX_E,
    DIGI_PIX_PARTICIPANT,
    DIGI_PIX_KEY,
    UNKNOWN_ENTRY_MODE;

    companion object {
        /**
         * Upper-cases the input with Locale.ROOT before matching, so "digi_pix_key" yields
         * DIGI_PIX_KEY, while unmatched text falls back to UNKNOWN_ENTRY_MODE.
         */
        fun fromString(value: String) = values().firstOrNull { it.name == value.uppercase(Locale.ROOT) }
            ?: UNKNOWN_ENTRY_MODE
    }
}
