/*
 * Parcelable payment request that nests holder, payment details and address objects, so the whole
 * request moves as one value.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * By default, amount is 0.0 and each nested object is freshly built rather than null, though the
 * nullable types still let a caller pass null.
 */
@Parcelize
data class PerformPaymentCredentials (
    val amount: Double? = 0.0,
    val entryMode: String? = null,
    val transactionType: String? = null,
    val scheduleDate: String? = null,
    val endToEndId: String? = null,
    val destinationHolderPerformPayment: DestinationHolderPerformPayment? = DestinationHolderPerformPayment(),
    val paymentDetailsPerformPayment: PaymentDetailsPerformPayment? = PaymentDetailsPerformPayment(),
    val address: AddressPerformPayment? = AddressPerformPayment(),
): Parcelable
