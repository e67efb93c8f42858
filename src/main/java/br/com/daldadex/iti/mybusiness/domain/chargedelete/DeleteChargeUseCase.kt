/*
 * Hands back the repository's delete flow unchanged, with no mapping. Success, Loading and Error
 * reach the caller exactly as the repository emits them, with the data typed Any.
 */
package br.com.daldadex.iti.mybusiness.domain.chargedelete

import br.com.daldadex.iti.mybusiness.data.chargedelete.ChargeDeleteRepository
import br.com.daldadex.iti.mybusiness.domain.FlowUseCase
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** Deletes the charge of a sale id. */
class DeleteChargeUseCase(
    private val repository: ChargeDeleteRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, Any>(coroutineDispatcher, errorCounter) {
    override fun loadFlow(param: String): Flow<Result<Any>> = repository.deleteCharge(param)
}
