/*
 * Per-item balance entry outcome, pairing an item value object with its position on the adapter.
 */
package br.com.daldadex.iti.financiallife.domain.state

import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDefaultItemVO
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryErrorItemVO

sealed class BalanceEntryState{
    data class BalanceEntrySuccess(val data : BalanceEntryDefaultItemVO , val positionOnAdapter: Int) :
        BalanceEntryState()

    /**
     * A failure carries an error item in place of the default item.
     */
    data class PoolingFailure(val data : BalanceEntryErrorItemVO , val positionOnAdapter: Int) :
        BalanceEntryState()



}
