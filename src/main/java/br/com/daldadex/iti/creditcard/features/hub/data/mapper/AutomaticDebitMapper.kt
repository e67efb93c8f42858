/*
 * Reduces the automatic debit details to one display state.
 */
package br.com.daldadex.iti.creditcard.features.hub.data.mapper

import br.com.daldadex.iti.creditcard.common.invoicesupport.AutomaticDebitDetails

class AutomaticDebitMapper {
    fun map(details: AutomaticDebitDetails?): AutomaticDebitStates = when {
        // enable is checked before paused, so details that are both disabled and paused give
        // INACTIVE.
        details == null || !details.enable -> AutomaticDebitStates.INACTIVE
        details.paused -> AutomaticDebitStates.PAUSED
        else -> AutomaticDebitStates.ACTIVE
    }
}
