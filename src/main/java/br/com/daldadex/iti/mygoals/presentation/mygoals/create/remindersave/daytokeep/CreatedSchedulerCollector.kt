/*
 * Turns each state of a goal-saving flow into changes on the day-to-keep fragment. A success hides
 * the loader, stores the returned goal in the view model as the draft and then runs the fragment's
 * optional back action. An error hides the loader and passes the failure to showRetryError along
 * with two callbacks. A loading state shows the loader.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.mygoals.retry.showRetryError
import br.com.daldadex.iti.mygoals.utils.MyGoalsState
import br.com.daldadex.iti.mygoals.utils.StateEmptyData
import br.com.daldadex.iti.mygoals.utils.StateError
import br.com.daldadex.iti.mygoals.utils.StateLoading
import br.com.daldadex.iti.mygoals.utils.StateSuccess
import br.com.daldadex.iti.mygoals.presentation.extensions.showGenericError
import kotlinx.coroutines.flow.FlowCollector

class CreatedSchedulerCollector(
    private val fragment: MyGoalsReminderDayToKeepFragment
) : FlowCollector<MyGoalsState<MyGoalsGoalV0>> {
    override suspend fun emit(value: MyGoalsState<MyGoalsGoalV0>) {
        // Empty data does nothing, and any state type outside these four falls through to the
        // generic error.
        when (value) {
            is StateSuccess -> {
                fragment.hideLoading()
                fragment.viewModel.updateDraft(value.data)
                fragment.onBackAction?.invoke()
            }
            is StateError -> {
                fragment.hideLoading()
                // The two callbacks either send the view model's current draft back through
                // storeGoal or run the back action.
                fragment.showRetryError(
                    fragment.viewModel,
                    value.failure,
                    CreatedSchedulerHandleLoadedGoal(fragment),
                    CreatedSchedulerRunPendingCallback(fragment)
                )
            }
            is StateLoading -> {
                fragment.showLoading()
            }
            is StateEmptyData -> {}
            else -> fragment.showGenericError()
        }
    }
}
