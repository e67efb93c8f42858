/*
 * Callbacks for clicking a hidden balance item and for toggling the expanded state of hidden
 * items.
 */
package br.com.daldadex.iti.financiallife.domain.interfaces

import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryHiddenItemVO

interface HiddenBalancesListeners {
    fun onHiddenItemClick(item: BalanceEntryHiddenItemVO)
    fun onHiddenVisibilityChanged(expanded: Boolean)
}
