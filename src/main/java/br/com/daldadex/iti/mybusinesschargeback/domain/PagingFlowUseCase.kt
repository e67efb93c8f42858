/*
 * Runs a subclass's paging flow on the given dispatcher, emitting empty PagingData when it throws.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain

import androidx.paging.PagingData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

abstract class PagingFlowUseCase<P, R : Any>(
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * createPagingFlow itself runs in the caller's context; flowOn only moves the collection
     * upstream of it.
     */
    suspend fun execute(param: P): Flow<PagingData<R>> = createPagingFlow(param)
        .catch { emit(PagingData.empty()) }
        .flowOn(dispatcher)

    protected abstract suspend fun createPagingFlow(param: P): Flow<PagingData<R>>
}
