/*
 * Function object that forwards invoice view data state responses to renderInvoiceState, so the
 * activity can be subscribed through a plain lambda type.
 */
package com.daldadex.iti.features.creditcard.ui.views.invoicelist

import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewData
import com.daldadex.iti.core.StateResponse

class InvoiceStateHandler(private val activity: CreditCardInvoiceListActivity) : (StateResponse<InvoiceViewData>) ->
    Unit {
  override fun invoke(p1: StateResponse<InvoiceViewData>) {
    activity.renderInvoiceState(p1)
  }
}
