package br.com.daldadex.iti.creditcard.features.hub.domain.model

import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewData

/** The current invoice of the hub: its total due and what the screens show of it. */
data class Invoice(
    val totalDueAmount: Double,
    val viewData: InvoiceViewData
)
