/*
 * Forwards a String parameter to the store repository's update call and returns its result flow
 * directly. Unlike the other use cases here, it takes a parameter and does no mapping of the
 * repository's results.
 */
package br.com.daldadex.iti.mybusiness.domain.store

import br.com.daldadex.iti.mybusiness.data.store.StoreRepository
import br.com.daldadex.iti.mybusiness.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class UpdateStoreUseCase(
    private val storeRepository: StoreRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, Void>(coroutineDispatcher, errorCounter) {

    /**
     * The parameter goes to updateStore as is, with no check here for empty or blank strings.
     */
    override fun loadFlow(parameters: String): Flow<Result<Void>> {
        return storeRepository.updateStore(parameters)
    }
}
