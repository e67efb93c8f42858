/*
 * Display model for one payment card. It holds its status, optional name, brand, theme, last
 * digits and amount, and the PaymentMethodVO it came from, which defaults to an empty one.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO

data class PaymentMethodCardVO(
    val paymentCardStatus: PaymentCardStatus,
    val cardName: String? = null,
    val brand: String? = null,
    val theme: String? = null,
    val lastDigits: String? = null,
    val paymentValue: Double? = null,
    val paymentMethodVO: PaymentMethodVO = PaymentMethodVO()
)
