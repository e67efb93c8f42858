/*
 * Maps lowercase string codes to payment modality kinds and resolves incoming strings to them.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import java.io.Serializable
import java.util.Locale

enum class ModalityType(val value: String) : Serializable {
    DYNAMIC("dinamico"),
    DYNAMIC_CHANGE("dinamico_troco"),
    DYNAMIC_WITHDRAWAL("dinamico_saque"),
    STATIC("estatico"),
    STATIC_WITHDRAWAL("estatico_saque"),
    UNKNOWN_MODALITY_TYPE("");

    companion object {
        fun fromValue(value: String?): ModalityType {
            // Locale.ROOT lowercasing makes the match case-insensitive regardless of device
            // locale, so "ESTATICO" resolves to STATIC.
            val requestValue = value?.lowercase(Locale.ROOT)
            // Null or unmatched input falls back to UNKNOWN_MODALITY_TYPE instead of throwing.
            return values().find { it.value == requestValue } ?: UNKNOWN_MODALITY_TYPE
        }
    }
}
