/*
 * Handles errors like FlowUseCase, but for loads that take no parameter. execute runs loadFlow on
 * the injected dispatcher and resets the error counter when the flow ends normally. On an upstream
 * exception it emits a Result.Error built from the counter's registerError result, then logs with
 * the concrete class name.
 */
package br.com.daldadex.iti.mybusiness.domain

import br.com.daldadex.iti.mybusiness.domain.extensions.prepareErrorAndLog
import br.com.daldadex.iti.mybusiness.domain.extensions.registerError
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

abstract class SimpleFlowUseCase<R>(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val errorCounter: ErrorCounterBO
) {

    protected abstract fun loadFlow(): Flow<Result<R>>
    private val className: String = javaClass.simpleName

    fun execute(): Flow<Result<R>> {
        // The reset check precedes catch, so a failure reaches onCompletion as a non-null cause
        // and leaves the counter alone.
        return loadFlow()
            .onCompletion {
                // A flow that finished without error resets the error counter
                if (it == null) errorCounter.reset()
            }
            .catch { throwable ->
                val exception = errorCounter registerError throwable
                emit(Result.Error(exception))
                throwable.prepareErrorAndLog(mutableMapOf("class_name" to className))
            }
            .flowOn(coroutineDispatcher)
    }
}
