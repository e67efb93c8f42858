/*
 * Function object that hands each paged list of timeline items straight to the activity's
 * showPostings method for display.
 */
package com.daldadex.iti.features.creditcard.ui.views.invoicelist

import androidx.paging.PagedList
import com.elrerix.pagedtimeline.data.TimelineItem

class InvoicePostingPagesHandler(private val activity: CreditCardInvoiceListActivity) : (PagedList<TimelineItem>) -> Unit {
  override fun invoke(p1: PagedList<TimelineItem>) {
    activity.showPostings(p1)
  }
}
