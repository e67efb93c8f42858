/*
 * Two toggle variants, each carrying a blockPaymentWarningMessage string to display.
 */
package com.daldadex.iti.flows.paymentconfirmation

sealed class TransferToggle {
    data class BlockPaymentWithCard(val blockPaymentWarningMessage: String): TransferToggle()
    data class CardPixToggle(val blockPaymentWarningMessage: String): TransferToggle()
}
