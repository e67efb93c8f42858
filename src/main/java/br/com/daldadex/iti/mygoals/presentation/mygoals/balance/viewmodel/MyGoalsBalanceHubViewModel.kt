/*
 * Loads the balance hub and exposes it to the screen as one state flow. The state starts empty and
 * turns to loading when the use case's flow starts. It then becomes success with each emitted
 * balance, or error with the failure mapped from the thrown exception. Each call to loadBalanceHub
 * runs in viewModelScope, which is cancelled when the view model is cleared.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.balance.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mygoals.data.source.remote.toFailure
import br.com.daldadex.iti.mygoals.domain.usecase.balancehub.MyGoalsBalanceHubUseCase
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsBalanceHubV0
import br.com.daldadex.iti.mygoals.utils.MyGoalsState
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The balance of all goals with each goal's share and income.
 */
class MyGoalsBalanceHubViewModel(
    private val myGoalsBalanceUseCase: MyGoalsBalanceHubUseCase
) : ViewModel() {

    /**
     * Only this view model writes the state; state is the same flow, seen read-only.
     */
    private val balanceState = MutableStateFlow<MyGoalsState<MyGoalsBalanceHubV0>>(StateEmptyData())
    val state: StateFlow<MyGoalsState<MyGoalsBalanceHubV0>> = balanceState

    fun loadBalanceHub() = viewModelScope.launch {
        myGoalsBalanceUseCase.getBalanceHub()
            .onStart { balanceState.value = StateLoading() }
            .catch { balanceState.value = StateError(it.toFailure()) }
            .collect { balanceState.value = StateSuccess(it) }
    }
}
