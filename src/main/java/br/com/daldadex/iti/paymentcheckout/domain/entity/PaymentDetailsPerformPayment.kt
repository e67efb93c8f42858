/*
 * Immutable payment-details value, Parcelable so it can travel in an Android Intent or Bundle.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default: a no-argument instance holds nulls except isSameOwnership false and
 * feeAmount 0.0.
 */
@Parcelize
data class PaymentDetailsPerformPayment (
    val limit: Double? = null,
    val isSameOwnership: Boolean = false,
    val balance: Double? = null,
    val paymentOrderId: String? = null,
    val orderId: String? = null,
    val type: String? = null,
    val cardUuid: String? = null,
    val feeAmount: Double? = 0.0,
    val message: String? = null,
    val qrCodeDetails: QrCodeDetailsPerformPayment? = null,
) : Parcelable
