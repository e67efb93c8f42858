/*
 * Adapts the activity's loadInvoice call into a no-argument function usable as a callback.
 */
package com.daldadex.iti.features.creditcard.ui.views.invoicelist

class FetchInvoicesHandler(private val activity: CreditCardInvoiceListActivity) : () -> Unit {
  override fun invoke() {
    activity.loadInvoice()
  }
}
