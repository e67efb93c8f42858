/*
 * Wraps one repository fetch of the FAQ list in a cold flow that emits that response once, with
 * the fetch running on the injected dispatcher.
 */
package br.com.daldadex.iti.managecards.domain.usecase

import br.com.daldadex.iti.managecards.data.model.response.FaqListResponse
import br.com.daldadex.iti.managecards.data.repository.ManageCardsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FaqListUseCase(
    private val repository: ManageCardsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getFaqList(): Flow<FaqListResponse> {
        // Nothing runs until the flow is collected, and each collection calls the repository
        // again.
        return flow {
            val response = repository.getFaqList()
            emit(response)
        }.flowOn(dispatcher)
    }
}
