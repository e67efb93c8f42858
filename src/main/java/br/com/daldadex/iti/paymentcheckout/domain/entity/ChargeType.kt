/*
 * Maps a charge type string to its enum entry, ignoring case in the root locale; null or unmatched
 * strings give UNKNOWN_CHARGE_TYPE.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import java.util.Locale

enum class ChargeType(val value: String) {
    IMMEDIATE_PAYMENT("cob"),
    DUE_DATE_PAYMENT("cobv"),
    UNKNOWN_CHARGE_TYPE("");

    companion object {
        fun fromValue(value: String?): ChargeType {
            val requestValue = value?.lowercase(Locale.ROOT)
            return values().find { it.value == requestValue } ?: UNKNOWN_CHARGE_TYPE
        }
    }
}
