/*
 * Base for use cases: execute wraps executeSuspend in a cold Flow that runs it on the injected
 * dispatcher at each collection and emits its single result.
 */
package br.com.daldadex.iti.creditcard.common.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

abstract class UseCase<out T, in Params>(private val dispatcher: CoroutineDispatcher) {
    fun execute(params: Params? = null): Flow<T> = flow {
        emit(withContext(dispatcher) { executeSuspend(params) })
    }

    protected abstract suspend fun executeSuspend(params: Params?): T
}
