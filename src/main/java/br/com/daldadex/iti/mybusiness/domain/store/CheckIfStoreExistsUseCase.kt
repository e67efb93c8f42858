/*
 * Reduces the store repository's existence-check result stream to a Boolean result stream. A
 * Success with a response becomes a Success of its exists flag, and a Success without one becomes
 * an Error. Loading and Error results pass through as they are.
 */
package br.com.daldadex.iti.mybusiness.domain.store

import br.com.daldadex.iti.mybusiness.data.store.StoreRepository
import br.com.daldadex.iti.mybusiness.data.store.remote.response.ExistsStoreResponse
import br.com.daldadex.iti.mybusiness.domain.SimpleFlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class CheckIfStoreExistsUseCase(
    private val storeRepository: StoreRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : SimpleFlowUseCase<Boolean>(coroutineDispatcher, errorCounter) {

    override fun loadFlow(): Flow<Result<Boolean>> {
        return storeRepository.checkStoreExists()
            .mapLatest { result ->
                when (result) {
                    is Result.Success -> {
                        val storeExistsResponse: ExistsStoreResponse? = result.data

                        // The elvis branch covers only a null response. A present response always
                        // yields a Success, so an exists value of false arrives as Success(false)
                        // and not as an Error.
                        return@mapLatest storeExistsResponse?.let {
                            Result.Success(it.exists)
                        } ?: Result.Error(
                            InvalidParameterException("store exists not found")
                        )
                    }
                    is Result.Loading -> result
                    is Result.Error -> result
                }
            }
    }
}
