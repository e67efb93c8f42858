/*
 * Wraps the payment amount as a Double, and SetValue is its only case.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

sealed class PaymentValueState {
    data class SetValue(val value: Double) : PaymentValueState()
}
