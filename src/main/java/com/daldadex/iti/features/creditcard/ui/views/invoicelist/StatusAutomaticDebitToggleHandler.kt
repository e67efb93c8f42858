/*
 * Function object that maps a Boolean toggle onto setDetailsExpanded, passing true or false
 * straight through.
 */
package com.daldadex.iti.features.creditcard.ui.views.invoicelist

class StatusAutomaticDebitToggleHandler(private val activity: CreditCardInvoiceListActivity) : (Boolean) -> Unit {
  override fun invoke(p1: Boolean) {
    activity.setDetailsExpanded(p1)
  }
}
