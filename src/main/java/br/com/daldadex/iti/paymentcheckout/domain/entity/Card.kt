/*
 * A card credential holding its texts, fee, network and flags, with the network read from a server
 * string.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import java.util.Locale

/**
 * A credit card, registered in the wallet or still to be added.
 */
interface Card : Credential {
    val label: String
    val value: String
    val button: String
    val tag: String
    val fee: Fee
    val network: Network
    val available: Boolean
    val selected: Boolean

    sealed class Network {
        object MASTERCARD : Network()
        object VISA : Network()
        data class OtherPaymentNetwork(val name: String = "") : Network()

        companion object {
            /**
             * Matching ignores case through Locale.ROOT: "visa" gives VISA, while "other" gives
             * OtherPaymentNetwork("other") with its casing kept, and null gives
             * OtherPaymentNetwork("").
             */
            fun fromValue(value: String?): Network = when (value?.uppercase(Locale.ROOT)) {
                "MASTERCARD" -> MASTERCARD
                "VISA" -> VISA
                else -> OtherPaymentNetwork(value ?: "")
            }
        }
    }
}
