/*
 * Runs the fragment's back action when one is set, and otherwise does nothing.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

internal class CreatedSchedulerRunPendingCallback(private val fragment: MyGoalsReminderDayToKeepFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.onBackAction?.invoke()
    }
}
