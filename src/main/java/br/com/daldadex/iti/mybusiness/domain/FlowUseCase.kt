/*
 * Wraps a subclass-supplied flow of Result values for callers of execute. It runs on the injected
 * dispatcher and resets the shared error counter after a normal finish. An upstream exception
 * becomes one Result.Error emission, followed by logging.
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

abstract class FlowUseCase<P, R>(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val errorCounter: ErrorCounterBO
) {

    protected abstract fun loadFlow(param: P): Flow<Result<R>>
    /**
     * Runtime class name, so logs name the concrete subclass rather than FlowUseCase.
     */
    private val className = javaClass.simpleName

    fun execute(param: P): Flow<Result<R>> {
        // onCompletion sits before catch, so a failing upstream reaches it with a non-null cause
        // and skips the reset.
        return loadFlow(param)
            .onCompletion { cause ->
                // A flow that finished without error resets the error counter
                if (cause == null) errorCounter.reset()
            }
            .catch { throwable ->
                val exception = errorCounter registerError throwable

                emit(Result.Error(exception))

                throwable.prepareErrorAndLog(
                    mutableMapOf(
                        "class_name" to className
                    )
                )
            }
            .flowOn(coroutineDispatcher)
    }
}
