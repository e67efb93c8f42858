/*
 * Turns the activity's openExchangeRateLink call into a no-argument function for callbacks.
 */
package com.daldadex.iti.features.creditcard.ui.views.invoicelist

class OpenExternalLinkHandler(private val activity: CreditCardInvoiceListActivity) : () -> Unit {
  override fun invoke() {
    activity.openExchangeRateLink()
  }
}
