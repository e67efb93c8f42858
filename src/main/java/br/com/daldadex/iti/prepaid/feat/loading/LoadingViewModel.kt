/*
 * Loads the prepaid card list and exposes its progress as observable state, then offers helpers
 * that pick one card from a loaded list. fetchCardList turns the use case's reactive result into a
 * coroutine Flow inside viewModelScope, publishing Loading, then Success with the cards or Error.
 * The finder methods take a list, usually the one from a Success state, and never write the shared
 * state.
 */
package br.com.daldadex.iti.prepaid.feat.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.prepaid.domain.usecase.GetCardToShowPasswordUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.GetPhysicalCardForDetailsUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.GetVirtualCardForDetailsUseCase
import br.com.daldadex.iti.prepaid.domain.usecase.PrepaidListCardsUseCase
import br.com.daldadex.iti.prepaid.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

class LoadingViewModel(
    private val prepaidCardListUseCase: PrepaidListCardsUseCase,
    private val getPhysicalCardForDetailsUseCase: GetPhysicalCardForDetailsUseCase,
    private val getVirtualCardForDetailsUseCase: GetVirtualCardForDetailsUseCase,
    private val getCardToShowPasswordUseCase: GetCardToShowPasswordUseCase
 ) : ViewModel() {

    /**
     * Stays Idle until fetchCardList runs; only this class writes it, and observers get the
     * read-only stateFlow view.
     */
    private val mutableStateFlow = MutableStateFlow<Result<List<PrepaidCardBO>>>(Result.Idle)
    val stateFlow: StateFlow<Result<List<PrepaidCardBO>>> = mutableStateFlow

    fun fetchCardList() {
        viewModelScope.launch {
            // onStart sets Loading before the first item arrives; catch sits after it so upstream
            // failures become Error instead of cancelling viewModelScope.
            prepaidCardListUseCase.execute(Unit)
                .toFlowable().asFlow().onStart {
                    mutableStateFlow.value = Result.Loading
                }.catch {
                    mutableStateFlow.value = Result.Error(it)
                }.collect {
                    mutableStateFlow.value = Result.Success(it.cards)
                }

        }
    }

    fun findPlasticCreatedCard(list: List<PrepaidCardBO>): PrepaidCardBO? {
        // Gives the first match in list order, or null for an empty list or no match; with ==
        // true, a null flag fails the test.
        return list.firstOrNull {
            it.type == PrepaidCardType.PLASTIC
                    && it.status == PrepaidCardStatus.CREATED
                    && it.enableUnlock == true
        }
    }

    /**
     * These finders only pass the list through, so the use cases decide which card is chosen.
     */
    fun findPhysicalCard(list: List<PrepaidCardBO>): PrepaidCardBO? {
        return getPhysicalCardForDetailsUseCase.execute(list)
    }

    fun findVirtualCard(list: List<PrepaidCardBO>): PrepaidCardBO? {
        return getVirtualCardForDetailsUseCase.execute(list)
    }

    fun findCardToShowPassword(list: List<PrepaidCardBO>): PrepaidCardBO? {
        return getCardToShowPasswordUseCase.execute(list)
    }

}
