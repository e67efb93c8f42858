/*
 * Supplies the rvActiveContracts RecyclerView from the component on demand. Each invoke repeats
 * the findViewById search and does not cache the result.
 */
package br.com.daldadex.iti.feature.customviews.home.contracts

import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.loanOrigination.R

private class RvActiveContractsLookup(private val component: LoanOriginationContractComponent): () -> RecyclerView {

    override fun invoke(): RecyclerView = findRvActiveContractsView()

    fun findRvActiveContractsView(): RecyclerView = component.findViewById(R.id.rvActiveContracts)
}
