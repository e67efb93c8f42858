/*
 * Parcelable set of values for card-payment display: two blocking flags, two messages and optional
 * transfer limit and usage counts, all with defaults.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardPaymentDetailsVO(
        private val paymentWithCardIsBlocked: Boolean = false,
        private val underagePaymentWithCardIsBlocked: Boolean = false,
        val paymentMethodSelectedMessage: String = "",
        val amountTransfersWithCardLimit: Int? = null,
        val amountTransfersWithCardUse: Int? = null,
        val warningMessagePaymentConfirmation: String = "",
) : Parcelable {
    /**
     * Exposes the private blocked flag. Both private flags still take part in the data class's
     * equals, hashCode and copy.
     */
    fun isPaymentWithCardIsBlocked() = paymentWithCardIsBlocked
}
