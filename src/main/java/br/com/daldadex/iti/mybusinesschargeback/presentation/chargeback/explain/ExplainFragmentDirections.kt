/*
 * Supplies the navigation action that leaves the explain screen for the chargebacks list, built
 * from one action id with no arguments.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.explain

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.com.daldadex.iti.mybusinesschargeback.R

class ExplainFragmentDirections private constructor() {
  companion object {
    fun actionToChargebacks(): NavDirections =

        ActionOnlyNavDirections(R.id.from_chargeback_to_chargebacks)
  }
}
