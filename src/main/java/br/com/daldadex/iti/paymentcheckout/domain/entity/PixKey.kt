/*
 * Pairs a Pix key type with its value. KeyType.fromValue compares the enum names after uppercasing
 * in the root locale, so null or unmatched input gives UNKNOWN.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import java.io.Serializable
import java.util.Locale

data class PixKey(
    val type: KeyType = KeyType.UNKNOWN,
    val value: String = ""
) : Serializable {

    enum class KeyType {
        CPF,
        CNPJ,
        EMAIL,
        PHONE,
        EVP,
        UNKNOWN;

        companion object {
            fun fromValue(value: String?): KeyType =
                values().firstOrNull { it.name == value?.uppercase(Locale.ROOT) } ?: UNKNOWN
        }
    }
}
