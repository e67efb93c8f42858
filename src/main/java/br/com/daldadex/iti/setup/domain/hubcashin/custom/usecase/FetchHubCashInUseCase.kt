/*
 * Wraps the repository's suspending hub cash-in lookup in a cold flow, for callers that collect
 * flows.
 */
package br.com.daldadex.iti.setup.domain.hubcashin.custom.usecase

import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.HubCashInModel
import br.com.daldadex.iti.setup.domain.setupcustom.contract.SetupCustomRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchHubCashInUseCase(private val repository: SetupCustomRepository) {
    /**
     * The flow is cold, so each collection calls getHubCashIn again and emits its one result. A
     * repository exception ends the flow with that exception.
     */
    fun fetchHubCashIn(): Flow<HubCashInModel> = flow {
        emit(repository.getHubCashIn())
    }
}
