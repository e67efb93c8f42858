/*
 * Returns the LoanOriginationContractErrorReload card in the component. The card is looked up by
 * id again on each invoke, which just calls the named finder.
 */
package br.com.daldadex.iti.feature.customviews.home.contracts

import br.com.daldadex.iti.loanOrigination.R

private class ContractErrorReloadLookup(private val component: LoanOriginationContractComponent) : () -> LoanOriginationContractErrorReload {

    override fun invoke(): LoanOriginationContractErrorReload = findContractErrorReloadView()

    fun findContractErrorReloadView(): LoanOriginationContractErrorReload = component.findViewById(R.id.contractErrorReload)

}
