/*
 * Drives a card-unlock screen through three independent requests: simulating activation for a card
 * id, performing the activation, and loading unlock success content. Each request publishes to its
 * own read-only StateFlow, which starts at Result.Idle. Each method runs in viewModelScope and
 * moves its state to Loading, then to Success for each emitted value or to Error on an exception.
 * The code enforces no order between the calls.
 */
package br.com.daldadex.iti.multiplecard.presentation.cardunlockflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardSuccessType
import br.com.daldadex.iti.multiplecard.domain.usecase.cardactivation.ActivateCardUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.cardactivation.SimulateActivateCardUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.cardsuccess.GetCardSuccessUseCase
import br.com.daldadex.iti.multiplecard.presentation.mapper.toCardSuccessVO
import br.com.daldadex.iti.multiplecard.presentation.model.CardSuccessVO
import br.com.daldadex.iti.multiplecard.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class UnlockCardViewModel(
    private val simulateActivateCardUseCase: SimulateActivateCardUseCase,
    private val activateCardUseCase: ActivateCardUseCase,
    private val getCardSuccessUseCase: GetCardSuccessUseCase
) : ViewModel() {

    private val simulateFlow = MutableStateFlow<Result<Any>>(Result.Idle)
    /**
     * Exposed through a getter so the screen can only read the state while this class writes it.
     */
    val simulateState: StateFlow<Result<Any>> get() = simulateFlow

    private val activateFlow = MutableStateFlow<Result<Any>>(Result.Idle)
    val activateState: StateFlow<Result<Any>> get() = activateFlow

    private val cardSuccessFlow = MutableStateFlow<Result<CardSuccessVO>>(Result.Idle)
    val cardSuccessState: StateFlow<Result<CardSuccessVO>> get() = cardSuccessFlow

    fun simulateActivateCard(cardId: Long) {
        viewModelScope.launch {
            // onStart sets Loading before the use case runs, and catch turns a thrown exception
            // into Error, which ends collection. Each later emission replaces the previous
            // Success.
            simulateActivateCardUseCase.execute(cardId)
                .onStart { simulateFlow.value = Result.Loading }
                .catch { e -> simulateFlow.value = Result.Error(e) }
                .collect { data -> simulateFlow.value = Result.Success(data) }
        }
    }

    /**
     * Each call launches a new coroutine, so overlapping calls both write to activateFlow and the
     * last write wins.
     */
    fun activateCard() {
        viewModelScope.launch {
            activateCardUseCase.execute()
                .onStart { activateFlow.value = Result.Loading }
                .catch { e -> activateFlow.value = Result.Error(e) }
                .collect { data -> activateFlow.value = Result.Success(data) }
        }
    }

    fun getCardSuccessData(cardId: Long) {
        viewModelScope.launch {
            // The UNLOCK type is fixed here, and each domain result is mapped to CardSuccessVO
            // before it is published.
            getCardSuccessUseCase.execute(cardId, CardSuccessType.UNLOCK)
                .onStart { cardSuccessFlow.value = Result.Loading }
                .catch { e -> cardSuccessFlow.value = Result.Error(e) }
                .collect { data -> cardSuccessFlow.value = Result.Success(data.toCardSuccessVO()) }
        }
    }
}
