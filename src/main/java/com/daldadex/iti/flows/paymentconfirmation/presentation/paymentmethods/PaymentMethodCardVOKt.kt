/*
 * Converts a PaymentMethodVO into a PaymentMethodCardVO for the payment method list. It picks a
 * PaymentCardStatus from the card's state and chooses which amount to show.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO

import com.daldadex.iti.flows.paymentconfirmation.R
import com.daldadex.iti.flows.paymentconfirmation.domain.PaymentMethodStatus
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentenum.CardStatus

fun PaymentMethodVO.toPaymentMethodCard(
    value: Double
): PaymentMethodCardVO {
    // A null verified flag counts as unverified.
    val itcVerified = verified == true

    // The checks run in order and the first match wins. A card that is not ACTIVE is disabled as
    // not accepted, even if it is also OVERLIMIT. An ACTIVE and OVERLIMIT card gets the overlimit
    // message. An ACTIVE card within limit that is unverified needs activation.
    val paymentCardStatus: PaymentCardStatus = when {
        cardStatus != CardStatus.ACTIVE.name -> {
            PaymentCardStatus.Disabled(R.string.form_payment_not_accepted)
        }
        status == PaymentMethodStatus.OVERLIMIT.name -> {
            PaymentCardStatus.Disabled(R.string.warning_card_overlimit)
        }
        itcVerified.not() -> {
            PaymentCardStatus.NeedToActivate
        }
        else -> {
            PaymentCardStatus.Activated
        }
    }
    // A fee, when present, replaces the given value. For example, a fee of 10.5 with a value of
    // 100.0 shows 10.5, and with no fee it shows 100.0.
    val paymentValue: Double? = if (fee != null) fee?.value else value

    return PaymentMethodCardVO(
        paymentCardStatus = paymentCardStatus,
        cardName = cardName,
        lastDigits = last4Digits,
        theme = cardColor,
        brand = network,
        paymentValue = paymentValue,
        paymentMethodVO = this,
    )
}
