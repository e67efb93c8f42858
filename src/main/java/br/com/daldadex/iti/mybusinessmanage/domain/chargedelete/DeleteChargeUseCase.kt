/*
 * Deletes a charge by handing the String parameter to the repository and returning its Result flow
 * unchanged, under FlowUseCase's dispatcher and error counter.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.chargedelete

import br.com.daldadex.iti.mybusinessmanage.data.chargedelete.ChargeDeleteRepository
import br.com.daldadex.iti.mybusinessmanage.domain.FlowUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class DeleteChargeUseCase(
    private val repository: ChargeDeleteRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, Any>(coroutineDispatcher, errorCounter) {

    /**
     * No mapping happens here, so every Loading, Success or Error value comes straight from the
     * repository, with success data typed Any.
     */
    override fun createFlow(parameters: String): Flow<Result<Any>> {
        return repository.deleteCharge(parameters)
    }
}
