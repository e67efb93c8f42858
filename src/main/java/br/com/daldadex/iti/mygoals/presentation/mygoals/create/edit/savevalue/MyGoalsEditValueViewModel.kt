/*
 * Sends a goal with a new target value through the update use case and exposes the request as one
 * state flow. The state starts empty and turns to loading when the request starts. It then becomes
 * success with the returned goal mapped to the view object, or error with the mapped failure.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.edit.savevalue

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mygoals.data.mapper.toGoalVO
import br.com.daldadex.iti.mygoals.data.source.remote.toFailure
import br.com.daldadex.iti.mygoals.domain.usecase.update.MyGoalsUpdateUseCase
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegateImpl
import br.com.daldadex.iti.mygoals.utils.MyGoalsState
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Saves a new target value of a goal in the update flow.
 */
class MyGoalsEditValueViewModel(
    private val updateUseCase: MyGoalsUpdateUseCase
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    private val updateState = MutableStateFlow<MyGoalsState<MyGoalsGoalV0>>(StateEmptyData())
    val state: StateFlow<MyGoalsState<MyGoalsGoalV0>> = updateState

    fun updateValue(goal: MyGoalsGoalV0, value: BigDecimal) = viewModelScope.launch {
        // Changes the caller's goal before the request, so the new value stays on that object even
        // if the update fails.
        goal.targetValue = value
        // catch handles only failures from the use case's flow, not from the collect block; each
        // call launches a new request in viewModelScope.
        updateUseCase.updateGoal(goal)
            .onStart { updateState.value = StateLoading() }
            .catch { updateState.value = StateError(it.toFailure()) }
            .collect { updateState.value = StateSuccess(it.toGoalVO()) }
    }
}
