/*
 * Pairs a toggle id with its resolved ToggleState as the ToggleData produced for invoice payment
 * toggles.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState

data class InvoicePaymentData(
    override val id: String,
    override val state: ToggleState
) : ToggleData
