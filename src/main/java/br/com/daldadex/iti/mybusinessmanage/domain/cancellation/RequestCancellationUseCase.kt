/*
 * Exposes a use case that requests a cancellation for a given string parameter and returns the
 * repository's result stream as it comes.
 */
package br.com.daldadex.iti.mybusinessmanage.domain.cancellation

import br.com.daldadex.iti.mybusinessmanage.data.cancellation.CancellationRepository
import br.com.daldadex.iti.mybusinessmanage.domain.FlowUseCase
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * UseCase to request a cancellation.
 *
 */
class RequestCancellationUseCase(
    private val repository: CancellationRepository,
    coroutineDispatcher: CoroutineDispatcher,
    errorCounter: ErrorCounterBO
) : FlowUseCase<String, Any>(coroutineDispatcher, errorCounter) {

    /**
     * The repository flow is returned without mapping or null checks, so success data stays typed
     * as Any.
     */
    override fun createFlow(parameters: String): Flow<Result<Any>>
            = repository.requestCancellation(parameters)
}
