/*
 * Callback contract through which balance entries, message strings and a negative-balance object
 * are pushed to an implementer.
 */
package br.com.daldadex.iti.financiallife.domain.interfaces

import br.com.daldadex.iti.financiallife.domain.model.PixNegativeBalanceBO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDisplayVO

interface AccountVisualizationListeners {
    fun showBalanceEntries(balanceEntries: List<BalanceEntryDisplayVO>)
    fun showMessages(messages: List<String>)
    /**
     * The balance object and the amount arrive as separate arguments.
     */
    fun showNegativeBalance(balance: PixNegativeBalanceBO, amount: Double)

}
