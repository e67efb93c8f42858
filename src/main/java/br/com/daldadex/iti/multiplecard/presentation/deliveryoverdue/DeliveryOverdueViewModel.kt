/*
 * Exposes two independent loads to the UI as state flows that start at Idle. Each public method
 * launches a coroutine in viewModelScope that collects a use-case flow, setting Loading when
 * collection starts, Success for each emitted value and Error if the flow throws. The two
 * pipelines share no state. Calling a method again starts another collection without cancelling
 * the earlier one.
 */
package br.com.daldadex.iti.multiplecard.presentation.deliveryoverdue

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.multiplecard.domain.usecase.minimumbalance.MinimumBalanceUseCase
import br.com.daldadex.iti.multiplecard.domain.usecase.reissuereason.CardNotReceivedReasonUseCase
import br.com.daldadex.iti.multiplecard.presentation.mapper.toMinimumBalanceVO
import br.com.daldadex.iti.multiplecard.presentation.model.MinimumBalanceVO
import br.com.daldadex.iti.multiplecard.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class DeliveryOverdueViewModel(
    private val minimumBalanceUseCase: MinimumBalanceUseCase,
    private val cardNotReceivedReasonUseCase: CardNotReceivedReasonUseCase
): ViewModel() {

    /**
     * Only this class writes the mutable flow; the public getter exposes it read-only.
     */
    private val _minimumBalanceStateFlow = MutableStateFlow<Result<MinimumBalanceVO>>(Result.Idle)
    val minimumBalanceStateFlow : StateFlow<Result<MinimumBalanceVO>> get() = _minimumBalanceStateFlow

    private val _cardNotReceivedReasonIdStateFlow = MutableStateFlow<Result<Long>>(Result.Idle)
    val cardNotReceivedReasonIdStateFlow : StateFlow<Result<Long>>
        get() = _cardNotReceivedReasonIdStateFlow

    fun checkMinimumBalance() {
        viewModelScope.launch {
            minimumBalanceUseCase.execute()
                .onStart {
                    _minimumBalanceStateFlow.value = Result.Loading
                }
                .catch {
                    // catch only sees upstream failures, so an exception thrown by
                    // toMinimumBalanceVO inside collect is not turned into Error.
                    _minimumBalanceStateFlow.value = Result.Error(it)
                }.collect { minimumBalance ->
                    _minimumBalanceStateFlow.value = Result.Success(minimumBalance.toMinimumBalanceVO())
                }
        }
    }

    fun getCardNotReceivedReasonId() {
        viewModelScope.launch {
            cardNotReceivedReasonUseCase.execute()
                .onStart {
                    _cardNotReceivedReasonIdStateFlow.value = Result.Loading
                }
                .catch {
                    _cardNotReceivedReasonIdStateFlow.value = Result.Error(it)
                }.collect { cardNotReceivedReason ->
                    _cardNotReceivedReasonIdStateFlow.value = Result.Success(cardNotReceivedReason.id)
                }
        }
    }
}
