/*
 * Finds the error-reload ConstraintLayout by id inside the component. Because invoke only forwards
 * to the named finder, the object works wherever a () -> ConstraintLayout is expected.
 */
package br.com.daldadex.iti.feature.customviews.home.contracts

import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.loanOrigination.R

private class ContractErrorReloadLayoutLookup(private val component: LoanOriginationContractComponent): () -> ConstraintLayout {

    override fun invoke(): ConstraintLayout = findContractErrorReloadLayoutView()

    fun findContractErrorReloadLayoutView(): ConstraintLayout = component.findViewById(R.id.contractErrorReloadLayout)

}
