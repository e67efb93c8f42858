/*
 * Refreshes a balance entry by passing the refresh object to the repository in one suspend call;
 * the same BalanceEntryRefreshBO type also feeds the polling use case.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.repository.RefreshBalanceEntryRepository
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryRefreshBO

class RefreshBalanceEntryUseCase(
    private val refreshBalanceEntryRepository: RefreshBalanceEntryRepository
) {
    suspend fun refreshBalanceEntry(balanceEntryRefreshBO: BalanceEntryRefreshBO) =
        refreshBalanceEntryRepository.refreshBalanceEntry(balanceEntryRefreshBO)
}
