/*
 * Function object that passes each postings data source state, unchanged, to the activity's
 * renderPostingsState for rendering.
 */
package com.daldadex.iti.features.creditcard.ui.views.invoicelist

import com.daldadex.iti.features.creditcard.presentation.datasource.DataSourceState

class InvoicePostingStatusHandler(private val activity: CreditCardInvoiceListActivity) : (DataSourceState) -> Unit {
  override fun invoke(p1: DataSourceState) {
    activity.renderPostingsState(p1)
  }
}
