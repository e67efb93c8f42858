/*
 * Looks up the active contracts ConstraintLayout in the given component on every call, so the
 * lookup can be passed as a plain function value or called by name.
 */
package br.com.daldadex.iti.feature.customviews.home.contracts

import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.loanOrigination.R

private class ActiveContractsLookup(private val component: LoanOriginationContractComponent): () -> ConstraintLayout {

    override fun invoke(): ConstraintLayout = findActiveContractsView()

    fun findActiveContractsView(): ConstraintLayout = component.findViewById(R.id.activeContracts)

}
