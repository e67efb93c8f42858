/*
 * Paging use case base with a typed parameter: invoke builds the subclass flow from it, moves the
 * upstream work to Dispatchers.IO and turns any upstream exception into a final empty PagingData
 * emission.
 */
package br.com.daldadex.iti.mybusinessmanage.domain

import androidx.paging.PagingData

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

abstract class PagingFlowUseCase<in P, R : Any> {
    private var coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend operator fun invoke(params: P): Flow<PagingData<R>> {
        return createFlow(params)
            .catch { emit(PagingData.empty()) }
            .flowOn(coroutineDispatcher)
    }

    protected abstract suspend fun createFlow(params: P): Flow<PagingData<R>>
}
