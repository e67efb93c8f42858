/*
 * Builds the same pipeline without an input: the subclass flow runs on the given dispatcher, an
 * upstream exception becomes one Result.Error from the error counter, and normal completion resets
 * the counter.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain

import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.countError
import br.com.daldadex.iti.mybusiness.domain.model.ErrorCounterBO
import br.com.daldadex.iti.mybusinesschargeback.result.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

abstract class SimpleFlowUseCase<R>(
    private val dispatcher: CoroutineDispatcher,
    private val errorCounter: ErrorCounterBO
) {
    fun execute(): Flow<Result<R>> = createFlow()
        .onCompletion {
            if (it == null) {
                errorCounter.reset()
            }
        }
        .catch { emit(Result.Error(errorCounter.countError(it))) }
        .flowOn(dispatcher)

    protected abstract fun createFlow(): Flow<Result<R>>
}
