/*
 * Hands a list of balance entry display objects to the repository's setStateBalanceEntry in one
 * suspend call; the list passes through unchanged, with no filtering or empty check.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.repository.SetStateBalanceEntryRepository
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryDisplayBO

class DisplayBalanceEntryUseCase(
    private val setStateBalanceEntryRepository: SetStateBalanceEntryRepository
) {
    suspend fun displayBalanceEntries(balanceEntries: List<BalanceEntryDisplayBO>) =
        setStateBalanceEntryRepository.setStateBalanceEntry(balanceEntries)
}
