package com.daldadex.iti.flows.paymentconfirmation

import android.os.Parcelable
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import com.daldadex.iti.flows.paymentconfirmation.domain.CardPaymentMethodDetailsVO
import kotlinx.parcelize.Parcelize

sealed class TransferValidationState : Parcelable {
}

/** A TED or TEF transfer: paid from the iti balance, among these methods. */
@Parcelize
data class HasItiBalanceState(val paymentMethods: List<PaymentMethodVO>) : TransferValidationState()

/** Any other payment: these methods, and what the cards may pay. */
@Parcelize
data class HasPaymentsMethodsState(
    val paymentMethods: List<PaymentMethodVO>,
    val cardDetails: CardPaymentMethodDetailsVO
) : TransferValidationState()
