/*
 * Holds immutable display state for a payment screen; every field has a default, so callers set
 * only what differs, and the continue button starts enabled.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model

import com.daldadex.iti.core.extensions.defaultString

data class PaymentViewData(
    val subtitle: String = defaultString(),
    val complementText: String = defaultString(),
    val helpText: Int = 0,
    val title: Int = 0,
    val isErrorScenery: Boolean = false,
    val isShowTaxesAndFeesButton: Boolean = false,
    val isEligibleToCompulsory: Boolean = false,
    val isPaymentInputContinueEnabledButton: Boolean = true
)
