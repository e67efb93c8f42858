/*
 * Function object that forwards invoice summary state responses to renderInvoiceSummaryState,
 * letting the activity be registered as a plain lambda-typed observer.
 */
package com.daldadex.iti.features.creditcard.ui.views.invoicelist

import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.features.creditcard.presentation.model.InvoiceSummaryViewData

class SummaryStateHandler(private val activity: CreditCardInvoiceListActivity) : (StateResponse<InvoiceSummaryViewData>)
->
    Unit {
  override fun invoke(p1: StateResponse<InvoiceSummaryViewData>) {
    activity.renderInvoiceSummaryState(p1)
  }
}
