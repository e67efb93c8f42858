/*
 * Sealed result of a failed balance retry, pairing the error item with its adapter position so the
 * matching row can be found.
 */
package br.com.daldadex.iti.financiallife.domain.state

import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryErrorItemVO

sealed class RetryBalanceState {
    data class BalanceRetryRetryError(
        val data: BalanceEntryErrorItemVO,
        val positionOnAdapter: Int
    ): RetryBalanceState()
}
