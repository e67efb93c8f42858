/*
 * Enabled invoice payment ToggleState holding five flags from the toggle's additional info, all
 * false when that info is absent.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState

internal data class InvoicePaymentEnabled(
    val automaticDebitAllowed: Boolean,
    val isBankSlipEnabled: Boolean,
    val isQrCodePixEnabled: Boolean,
    val isInvoiceDueToday: Boolean,
    val isLongOverdue: Boolean
) : ToggleState.Enabled
