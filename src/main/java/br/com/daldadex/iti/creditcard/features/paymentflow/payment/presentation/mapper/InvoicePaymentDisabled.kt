/*
 * Marker ToggleState.Disabled returned for invoice payment toggles, carrying no data.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState

class InvoicePaymentDisabled : ToggleState.Disabled
