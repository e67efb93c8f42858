package br.com.daldadex.iti.mygoals.presentation.mygoals.create.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mygoals.data.mapper.toGoalData
import br.com.daldadex.iti.mygoals.domain.usecase.mygoals.MyGoalsCreateGoalUseCase
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalDataVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegate
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.RetryDelegateImpl
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsCreate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Sends the goal of the create flow. A goal created with errors on its parts (a scheduler the
 * server refused) is a partial success; a failed request is an error until the retries run out.
 */
class MyGoalsCreateViewModel(
    private val createGoalUseCase: MyGoalsCreateGoalUseCase
) : ViewModel(), RetryDelegate by RetryDelegateImpl() {

    private val createState = MutableStateFlow<MyGoalsCreate?>(null)
    val state: StateFlow<MyGoalsCreate?> = createState

    var createdGoal: MyGoalsGoalV0? = null
        private set

    fun createGoal(goalData: MyGoalsGoalDataVO) = viewModelScope.launch {
        createState.value = null
        createGoalUseCase.createGoal(goalData.toGoalData())
            .catch {
                incrementRetry()
                createState.value = if (canRetry()) MyGoalsCreate.Error else MyGoalsCreate.MaxRetry
            }
            .collect { goal ->
                createdGoal = goal
                createState.value = if (goal.error.isNullOrEmpty()) MyGoalsCreate.Success else MyGoalsCreate.PartialSuccess
            }
    }
}
