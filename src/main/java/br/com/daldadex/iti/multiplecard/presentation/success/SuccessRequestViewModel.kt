package br.com.daldadex.iti.multiplecard.presentation.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import br.com.daldadex.iti.multiplecard.domain.usecase.GetCardsUseCase
import br.com.daldadex.iti.multiplecard.domain.utils.isValidCard
import br.com.daldadex.iti.multiplecard.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * ViewModel for handling success-related requests and managing card data.
 * This ViewModel is responsible for fetching and managing the state of a virtual card.
 *
 * @param getCardsUseCase The use case for retrieving card information.
 */
class SuccessRequestViewModel(
    private val getCardsUseCase: GetCardsUseCase
) : ViewModel() {

    /**
     * Starts as Idle so observers can tell "never requested" from Loading.
     */
    private val _cardState = MutableStateFlow<Result<CardBO?>>(Result.Idle)
    val getCardState: StateFlow<Result<CardBO?>> = _cardState

    /**
     * Fetches a virtual card using the card use case.
     * This function updates the card state flow to reflect the current status of the card retrieval operation.
     */
    fun fetchVirtualCard() {
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Each emitted list overwrites the state. The catch only sees failures from upstream,
            // including the flow returned by getCards, and turns them into Error instead of
            // letting them cancel the coroutine.
            getCardsUseCase.getCards()
                .onStart { _cardState.value = Result.Loading }
                .catch { e -> _cardState.value = Result.Error(e) }
                // Emits the first valid card, or null when none is valid
                .collect { cards -> _cardState.value = Result.Success(cards.firstOrNull { it.isValidCard() }) }
        }
    }

}
