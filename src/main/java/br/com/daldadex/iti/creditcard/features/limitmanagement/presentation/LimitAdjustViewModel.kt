/*
 * Drives two independent screen states, one for changing the credit limit and one for the limit
 * analysis period. Each call launches a coroutine in viewModelScope that sets its state to
 * Loading, then to Success or to the state mapped from the thrown error.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.presentation

import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.usecase.GetLimitAnalysisPeriod
import br.com.daldadex.iti.creditcard.features.limitmanagement.domain.usecase.UpdateLimit
import com.daldadex.iti.core.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LimitAdjustViewModel(
    private val updateLimit: UpdateLimit,
    private val getLimitAnalysisPeriod: GetLimitAnalysisPeriod
) :
    BaseViewModel() {

    val dateAnalysisState = MutableStateFlow<LimitState<Boolean>>(LimitState.Init())
    val updateState = MutableStateFlow<LimitState<Any>>(LimitState.Init())

    /**
     * Wraps the suspend update in a flow so onStart and catch handle it like the analysis stream;
     * Success carries a placeholder because the update's result is not used.
     */
    fun updateUserLimit(limit: Double) = viewModelScope.launch {
        flow {
            updateLimit.invoke(limit)
            emit(Unit)
        }.onStart {
            updateState.value = LimitState.Loading()
        }.catch { throwable ->
            updateState.value = throwable.toLimitState()
        }.collect {
            updateState.value = LimitState.Success(Any())
        }
    }

    /**
     * Every emitted Boolean becomes a new Success; calling again starts a second collector without
     * cancelling the first.
     */
    fun fetchDateAnalysis() = viewModelScope.launch {
        getLimitAnalysisPeriod.invoke().onStart {
            dateAnalysisState.value = LimitState.Loading()
        }.catch { throwable ->
            dateAnalysisState.value = throwable.toLimitState()
        }.collect {
            dateAnalysisState.value = LimitState.Success(it)
        }
    }
}
