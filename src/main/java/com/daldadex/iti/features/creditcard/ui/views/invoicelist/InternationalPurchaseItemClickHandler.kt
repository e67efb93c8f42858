/*
 * Function object that forwards a click's Int and timeline item to the activity's posting details
 * screen.
 */
package com.daldadex.iti.features.creditcard.ui.views.invoicelist

import com.elrerix.pagedtimeline.data.TimelineItem

class InternationalPurchaseItemClickHandler(private val activity: CreditCardInvoiceListActivity) : (Int, TimelineItem) -> Unit {
  override fun invoke(p1: Int, p2: TimelineItem) {
    // The arguments keep their order, so the Int stays first.
    activity.openPostingDetails(p1, p2)
  }
}
