/*
 * When invoked, finishes the fragment with a result through finishWithResult, and holds no state
 * of its own.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

internal class MapStateView4Action(private val fragment: MyGoalsReminderDayToKeepFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.finishWithResult()
    }
}
