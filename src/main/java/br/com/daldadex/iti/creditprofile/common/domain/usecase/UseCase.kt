/*
 * Subclasses implement run, and execute wraps a single run call in a cold Flow. The call runs on
 * the injected dispatcher and emits exactly one result per collection.
 */
package br.com.daldadex.iti.creditprofile.common.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

abstract class UseCase<out Type, in Params>(
    private val dispatcher: CoroutineDispatcher
) {
    protected abstract suspend fun run(params: Params?): Type

    open fun execute(params: Params? = null): Flow<Type> = flow {
        val result = withContext(dispatcher) {
            run(params)
        }

        emit(result)
    }
}
