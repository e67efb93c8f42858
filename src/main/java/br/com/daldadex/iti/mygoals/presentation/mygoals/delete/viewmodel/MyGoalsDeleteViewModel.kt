/*
 * Runs one delete request per deleteGoal call and publishes its progress in a StateFlow. The state
 * is StateEmptyData before any call and StateLoading when the request starts. It then becomes
 * StateSuccess with the returned data, or StateError with the failure mapped by toFailure.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.delete.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsDeleteData
import br.com.daldadex.iti.mygoals.data.source.remote.toFailure
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsDeleteUseCase
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegateImpl
import br.com.daldadex.iti.mygoals.utils.MyGoalsState
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Deletes a goal; each request carries its own tracking id.
 */
class MyGoalsDeleteViewModel(
    private val deleteUseCase: MyGoalsDeleteUseCase
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    /**
     * Starts as StateEmptyData, so an observer sees nothing in progress until deleteGoal runs.
     */
    private val deleteState = MutableStateFlow<MyGoalsState<MyGoalsDeleteData>>(StateEmptyData())
    val state: StateFlow<MyGoalsState<MyGoalsDeleteData>> = deleteState

    fun deleteGoal(goalId: String?) = viewModelScope.launch {
        // A null goalId is sent as an empty string. A fresh UUID is drawn on every call, so
        // calling again sends a new tracking id.
        deleteUseCase.deleteGoal(MyGoalsDeleteData(goalId.orEmpty(), UUID.randomUUID().toString()))
            .onStart { deleteState.value = StateLoading() }
            .catch { deleteState.value = StateError(it.toFailure()) }
            .collect { deleteState.value = StateSuccess(it) }
    }
}
