/*
 * Wraps the repository's account-card lookup in a cold Flow that emits one AccountCardBO for the
 * given card id.
 */
package br.com.daldadex.iti.setup.domain.accountcard.custom.model.usecase

import br.com.daldadex.iti.setup.domain.accountcard.custom.model.AccountCardBO
import br.com.daldadex.iti.setup.domain.setupcustom.contract.SetupCustomRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchAccountCardCustomUseCase(
    private val repository: SetupCustomRepository
) {
    /**
     * The repository call runs only when the flow is collected, and again on each collection; any
     * exception it throws reaches the collector.
     */
    suspend fun fetchAccountCard(cardId: String): Flow<AccountCardBO> = flow {
        emit(repository.getAccountCard(cardId))
    }
}
