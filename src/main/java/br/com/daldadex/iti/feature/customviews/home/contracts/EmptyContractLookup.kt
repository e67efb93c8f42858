/*
 * Fetches the emptyContract view as a LoanOriginationCardStateContractNotAllowed. Since the class
 * is a function type, callers get the view only when they invoke it.
 */
package br.com.daldadex.iti.feature.customviews.home.contracts

import br.com.daldadex.iti.loanOrigination.R

private class EmptyContractLookup(private val component: LoanOriginationContractComponent) :
    () -> LoanOriginationCardStateContractNotAllowed {

    override fun invoke(): LoanOriginationCardStateContractNotAllowed = findEmptyContractView()

    fun findEmptyContractView(): LoanOriginationCardStateContractNotAllowed =
        component.findViewById(R.id.emptyContract)

}
