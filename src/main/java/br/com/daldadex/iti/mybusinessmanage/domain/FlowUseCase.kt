/*
 * Base for use cases that wrap a flow built by a subclass. A successful completion resets the
 * shared error counter. An upstream failure is turned by the counter into an emitted Result.Error,
 * and the upstream work runs on the injected dispatcher.
 */
package br.com.daldadex.iti.mybusinessmanage.domain

import br.com.daldadex.iti.mybusinessmanage.domain.extensions.handleError
import br.com.daldadex.iti.mybusinessmanage.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinessmanage.result.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

abstract class FlowUseCase<in P, out R>(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val errorCounter: ErrorCounterBO
) {

    fun execute(param: P): Flow<Result<R>> {
        // onCompletion comes before catch so that a failure skips the reset; in the reverse order,
        // catch would swallow the error and the counter would always reset.
        return createFlow(param)
            .onCompletion { error ->
                if (error == null) errorCounter.reset()
            }
            .catch { error ->
                val newError = errorCounter.handleError(error)
                emit(Result.Error(newError))
            }
            .flowOn(coroutineDispatcher)
    }

    protected abstract fun createFlow(params: P): Flow<Result<R>>
}
