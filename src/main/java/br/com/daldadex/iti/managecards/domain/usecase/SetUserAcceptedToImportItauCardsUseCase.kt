/*
 * Stores whether the user accepted importing cards through the local repository, and emits the
 * repository's Boolean result once from a cold flow that runs on the injected dispatcher.
 */
package br.com.daldadex.iti.managecards.domain.usecase

import br.com.daldadex.iti.managecards.data.repository.ManageCardsLocalRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetUserAcceptedToImportItauCardsUseCase(
    private val repository: ManageCardsLocalRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun setUserAcceptedToImportItauCards(value: Boolean): Flow<Boolean> {
        // As with the other setter, the value is written only when the flow is collected, never
        // when this method returns the flow.
        return flow {
            val result = repository.setUserAcceptedToImportItauCards(value)
            emit(result)
        }.flowOn(dispatcher)
    }
}
