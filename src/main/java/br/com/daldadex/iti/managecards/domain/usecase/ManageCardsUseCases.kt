/*
 * Wraps single repository calls in cold flows for the cards screens: each use case builds a flow
 * that, when collected, makes one call and emits its result once. flowOn moves that call onto the
 * injected dispatcher, so collectors can stay on the main thread. Nothing runs until a collector
 * starts, and each new collection calls the repository again. A failing call ends the flow with
 * that exception, for the collector's catch to handle.
 */
package br.com.daldadex.iti.managecards.domain.usecase

import br.com.daldadex.iti.managecards.data.model.CreditCardDTO
import br.com.daldadex.iti.managecards.data.model.request.CardValidationRequest
import br.com.daldadex.iti.managecards.data.model.response.CardExclusionReasonsResponse
import br.com.daldadex.iti.managecards.data.model.response.CardValidationResponse
import br.com.daldadex.iti.managecards.data.model.response.CardsListResponse
import br.com.daldadex.iti.managecards.data.repository.ManageCardsLocalRepository
import br.com.daldadex.iti.managecards.data.repository.ManageCardsRepository
import br.com.daldadex.iti.managecards.data.repository.VerifyCardRepository
import br.com.daldadex.iti.managecards.ui.model.ItauCardsState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CardsListUseCase(
    private val repository: ManageCardsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getCardsList(): Flow<CardsListResponse> = flow {
        emit(repository.getCardsList())
    }.flowOn(dispatcher)
}

/**
 * Emits the bank's cards to import with whether the user already accepted the import; the
 * cards are listed only once the user accepted.
 */
class CheckUserAcceptanceAndListItauCardsToImportUseCase(
    private val repository: ManageCardsRepository,
    private val localRepository: ManageCardsLocalRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun execute(addedCards: List<CreditCardDTO>?): Flow<ItauCardsState> = flow {
        val accepted = localRepository.getUserAcceptedToImportItauCards()
        // The bank's cards are fetched only when the stored acceptance is true; otherwise no
        // remote call is made and the state carries null cards.
        val itauCards = if (accepted) repository.getItauCards().cards else null
        // addedCards passes through unchanged, null included, so the state keeps the cards already
        // on file next to the import decision.
        emit(ItauCardsState(addedCards, accepted, itauCards))
    }.flowOn(dispatcher)
}

class DeleteCardUseCase(
    private val repository: ManageCardsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun deleteCard(cardId: String): Flow<Unit> = flow {
        // repository.deleteCard gives Unit, so the flow's one value only signals that deletion
        // finished without an exception.
        emit(repository.deleteCard(cardId))
    }.flowOn(dispatcher)
}

class CardExclusionReasonsUseCase(
    private val repository: ManageCardsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getReasons(): Flow<CardExclusionReasonsResponse> = flow {
        emit(repository.getExclusionReasons())
    }.flowOn(dispatcher)
}

class CardValidationUseCase(
    private val repository: VerifyCardRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getCardValidation(cardNumber: String): Flow<CardValidationResponse> = flow {
        // The card number goes to the verify repository as given, with no formatting here.
        emit(repository.getCardValidation(cardNumber))
    }.flowOn(dispatcher)
}

class TryValidateUseCase(
    private val repository: VerifyCardRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun tryValidate(request: CardValidationRequest): Flow<CardValidationResponse> = flow {
        emit(repository.tryValidate(request))
    }.flowOn(dispatcher)
}
