/*
 * Asks the repository to poll for an updated balance entry, passing the refresh object, timeout
 * and delay through as given.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.repository.GetUpdatedBalanceEntryPoolingRepository
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryRefreshBO

class GetUpdatedBalanceEntryFromPoolingUseCase(
    private val getUpdatedBalanceEntryPoolingRepository: GetUpdatedBalanceEntryPoolingRepository
) {
    /**
     * No polling loop runs here, and neither timeout nor delay gets a range check before reaching
     * the repository.
     */
    suspend fun pollUpdatedBalanceEntry(
        updateBalanceEntryBO: BalanceEntryRefreshBO, timeout: Long, delay: Int
    ) = getUpdatedBalanceEntryPoolingRepository.getUpdatedBalanceEntryFromPooling(
        updateBalanceEntryBO,
        timeout,
        delay
    )
}
