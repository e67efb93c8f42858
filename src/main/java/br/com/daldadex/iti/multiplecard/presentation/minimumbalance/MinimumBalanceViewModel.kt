/*
 * Runs the minimum-balance use case in the view model's coroutine scope and publishes its progress
 * as Idle, Loading, Error, or Success with a mapped VO through one state flow.
 */
package br.com.daldadex.iti.multiplecard.presentation.minimumbalance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.multiplecard.domain.usecase.minimumbalance.MinimumBalanceUseCase
import br.com.daldadex.iti.multiplecard.presentation.mapper.toMinimumBalanceVO
import br.com.daldadex.iti.multiplecard.presentation.model.MinimumBalanceVO
import br.com.daldadex.iti.multiplecard.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MinimumBalanceViewModel(
    private val minimumBalanceUseCase: MinimumBalanceUseCase
) : ViewModel() {

    /**
     * Starts at Idle so observers get a value before any check runs.
     */
    private val stateFlow = MutableStateFlow<Result<MinimumBalanceVO>>(Result.Idle)

    /**
     * Callers get the read-only StateFlow type, which has no setter.
     */
    fun getStateFlow(): StateFlow<Result<MinimumBalanceVO>> = stateFlow

    fun checkMinimumBalance() {
        viewModelScope.launch {
            // onStart sets Loading before the use case flow runs. catch turns exceptions from that
            // flow into Error, but not exceptions thrown inside the collect block. Each call
            // launches a new collection, and viewModelScope cancels it when the view model is
            // cleared.
            minimumBalanceUseCase.execute()
                .onStart { stateFlow.value = Result.Loading }
                .catch { e -> stateFlow.value = Result.Error(e) }
                .collect { bo ->
                    stateFlow.value = Result.Success(bo.toMinimumBalanceVO())
                }
        }
    }
}
