/*
 * Holds the data for a plain list row: a title, optional descriptions and accessibility text, and
 * flags for the divider and enabled state.
 */
package br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.model

import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString

class PaymentCheckoutSimplePlainListItemModel(
    override val title: RawOrResourceString,
    override val shouldDisplayDivider: Boolean = true,
    override val isEnabled: Boolean = true,
    override val contentDescription: String = "",
    override val description: List<RawOrResourceString> = emptyList()
) : PaymentCheckoutPlainListItemModel()
