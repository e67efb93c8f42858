/*
 * Passes the view model's current draft back to setupUpdate, and does nothing when there is no
 * draft.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

internal class UpdateSchedulerHandleLoadedGoal(private val fragment: MyGoalsReminderDayToKeepFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.draft?.let { fragment.setupUpdate(it) }
    }
}
