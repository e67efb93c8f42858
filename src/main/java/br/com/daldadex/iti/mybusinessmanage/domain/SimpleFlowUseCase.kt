package br.com.daldadex.iti.mybusinessmanage.domain

import br.com.daldadex.iti.mybusinessmanage.domain.extensions.handleError
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * Base for use cases without input; subclasses supply the flow, and this class adds dispatcher
 * switching and error counting.
 */
abstract class SimpleFlowUseCase<R>(
    private val dispatcher: CoroutineDispatcher,
    private val errorCounter: ErrorCounterBO
) {

    /**
     * Executes the code inside or by override method [createFlow] in a thread provided by dispatcher,
     * if returns the result based generic type.
     */
    fun execute(): Flow<Result<R>> {
        // Order matters: onCompletion sits above catch, so it still sees the upstream exception
        // and skips the reset. Errors reach collectors as Result.Error values, not exceptions.
        // flowOn moves everything above it onto the dispatcher.
        return createFlow()
            // the error counter is only reset when the flow completes without an error
            .onCompletion { cause -> if (cause == null) errorCounter.reset() }
            .catch { ex -> emit(Result.Error(errorCounter.handleError(ex))) }
            .flowOn(dispatcher)
    }

    /**
     * This method is written based use case class in separated threads.
     */
    protected abstract fun createFlow(): Flow<Result<R>>
}
