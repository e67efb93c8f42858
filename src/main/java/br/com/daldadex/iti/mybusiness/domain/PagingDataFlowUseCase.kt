/*
 * Exposes a subclass-supplied paging flow on the injected dispatcher. Any upstream exception is
 * replaced by one empty PagingData and logged with the concrete class name. Unlike the
 * Result-based use cases, it keeps no error counter.
 */
package br.com.daldadex.iti.mybusiness.domain

import androidx.paging.PagingData
import br.com.daldadex.iti.mybusiness.domain.extensions.prepareErrorAndLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

abstract class PagingDataFlowUseCase<R : Any>(
    private val coroutineDispatcher: CoroutineDispatcher
) {

    protected abstract fun loadPagingData(): Flow<PagingData<R>>
    private val className = javaClass.simpleName

    fun toPagingFlow(): Flow<PagingData<R>> {
        return loadPagingData()
            .catch { throwable ->
                emit(PagingData.empty())
                // Logging follows the emission, so the collector gets the empty page first.
                throwable.prepareErrorAndLog(
                    mutableMapOf(
                        "class_name" to className
                    )
                )
            }
            .flowOn(coroutineDispatcher)
    }
}
