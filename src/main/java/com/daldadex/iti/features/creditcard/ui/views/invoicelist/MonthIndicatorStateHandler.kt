/*
 * Function object that passes each month indicator view data value, without changes, to the
 * activity's renderMonthIndicator method.
 */
package com.daldadex.iti.features.creditcard.ui.views.invoicelist

import com.daldadex.iti.features.creditcard.presentation.model.MonthIndicatorViewData

class MonthIndicatorStateHandler(private val activity: CreditCardInvoiceListActivity) : (MonthIndicatorViewData) ->
    Unit {
  override fun invoke(p1: MonthIndicatorViewData) {
    activity.renderMonthIndicator(p1)
  }
}
