/*
 * Callbacks for acting on a stale balance entry and for editing an account.
 */
package br.com.daldadex.iti.financiallife.domain.interfaces

import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryStaleItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.EditAccountVO

interface CardBankAccountListeners {
    /**
     * The position accompanies the item so implementers know its index.
     */
    fun onStaleItemAction(item: BalanceEntryStaleItemVO, position: Int)
    fun onEditAccount(item: EditAccountVO)
}
