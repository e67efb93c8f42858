/*
 * Wraps the list activity as a function object, so automatic debit state responses can be passed
 * around as a plain callback.
 */
package com.daldadex.iti.features.creditcard.ui.views.invoicelist

import br.com.daldadex.iti.creditcard.common.invoicesupport.AutomaticDebitDetails
import com.daldadex.iti.core.StateResponse

class AutomaticDebitStateHandler(private val activity: CreditCardInvoiceListActivity) :
    (StateResponse<AutomaticDebitDetails>) -> Unit {
  /**
   * Adds no logic; the state goes to renderAutomaticDebitState exactly as received.
   */
  override fun invoke(p1: StateResponse<AutomaticDebitDetails>) {
    activity.renderAutomaticDebitState(p1)
  }
}
