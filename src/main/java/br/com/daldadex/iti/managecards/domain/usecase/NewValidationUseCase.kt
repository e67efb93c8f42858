/*
 * Asks the card verification repository to validate a card number and emits the response once, in
 * a cold flow whose upstream work runs on the injected dispatcher.
 */
package br.com.daldadex.iti.managecards.domain.usecase

import br.com.daldadex.iti.managecards.data.model.response.CardValidationResponse
import br.com.daldadex.iti.managecards.data.repository.VerifyCardRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NewValidationUseCase(
    private val repository: VerifyCardRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The number is passed through as given. Errors from the repository reach the collector when
     * the flow is collected.
     */
    suspend fun validateCard(cardNumber: String): Flow<CardValidationResponse> {
        return flow {
            val response = repository.validateCard(cardNumber)
            emit(response)
        }.flowOn(dispatcher)
    }
}
