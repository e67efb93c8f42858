/*
 * Base for paging use cases without parameters: invoking it runs the subclass flow on the given
 * dispatcher, and any upstream exception is replaced by a single empty PagingData instead of
 * propagating.
 */
package br.com.daldadex.iti.mybusinessmanage.domain

import androidx.paging.PagingData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

abstract class PagingDataFlowUseCase<R : Any>(
    private val coroutineDispatcher: CoroutineDispatcher
) {

    operator fun invoke(): Flow<PagingData<R>> {
        return createFlow()
            .catch { emit(PagingData.empty()) }
            .flowOn(coroutineDispatcher)
    }

    protected abstract fun createFlow(): Flow<PagingData<R>>
}
