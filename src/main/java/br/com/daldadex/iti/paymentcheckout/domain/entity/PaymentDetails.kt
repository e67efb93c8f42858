/*
 * Serializable payment details in which limit, balance, type and payment order id stay null when
 * absent.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import java.io.Serializable

data class PaymentDetails(
    val limit: Double? = null,
    val balance: Double? = null,
    val isSameOwnership: Boolean = false,
    val type: String? = null,
    val paymentOrderId: String? = null
) : Serializable
