/*
 * Turns a ToggleResponse into InvoicePaymentData by supplying invoice-specific enabled and
 * disabled states to the inherited ToggleMapper. Both toData and toInvoicePaymentData wrap the
 * response id with the state from the inherited toState. The enabled override reads five Boolean
 * flags from additionalInfo using the keys declared next to this class.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import br.com.daldadex.iti.creditcard.common.toggle.data.ToggleMapper
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse

class InvoicePaymentToggleMapper : ToggleMapper() {

    /**
     * Pairs the response id with the state returned by the inherited toState.
     */
    fun toInvoicePaymentData(toggle: ToggleResponse): InvoicePaymentData {
        return InvoicePaymentData(toggle.id, toState(toggle))
    }

    override fun ToggleResponse.toEnabled(): ToggleState.Enabled {
        // A null additionalInfo falls through the elvis to an instance with every flag false.
        return additionalInfo?.let {
            // Each cast throws if its key is missing or holds a non-Boolean, so once
            // additionalInfo exists all five keys must be present.
            val automaticDebitAllowed: Boolean = it[INVOICE_PAYMENT_AUTOMATIC_DEBIT_ENABLED] as Boolean
            val isBankSlipEnabled: Boolean = it[INVOICE_PAYMENT_BANKSLIP_ENABLED] as Boolean
            val isQrCodePixEnabled: Boolean = it[INVOICE_PAYMENT_QRCODE_PIX_ENABLED] as Boolean
            val isInvoiceDueToday: Boolean = it[INVOICE_IS_DUE_TODAY] as Boolean
            val isLongOverdue: Boolean = it[INVOICE_IS_LONG_OVERDUE] as Boolean
            InvoicePaymentEnabled(
                automaticDebitAllowed = automaticDebitAllowed,
                isBankSlipEnabled = isBankSlipEnabled,
                isQrCodePixEnabled = isQrCodePixEnabled,
                isInvoiceDueToday = isInvoiceDueToday,
                isLongOverdue = isLongOverdue
            )
        } ?: InvoicePaymentEnabled(
            automaticDebitAllowed = false,
            isBankSlipEnabled = false,
            isQrCodePixEnabled = false,
            isInvoiceDueToday = false,
            isLongOverdue = false
        )
    }

    override fun ToggleResponse.toDisabled(): ToggleState.Disabled {
        return InvoicePaymentDisabled()
    }

    /**
     * Overrides the base hook with the same result as toInvoicePaymentData.
     */
    override fun toData(response: ToggleResponse): ToggleData {
        return toInvoicePaymentData(response)
    }

    companion object
}
