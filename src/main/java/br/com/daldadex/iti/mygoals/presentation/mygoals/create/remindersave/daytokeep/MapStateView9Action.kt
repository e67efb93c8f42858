/*
 * Callable wrapper that calls finishWithResult on the fragment each time it is invoked.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

internal class MapStateView9Action(private val fragment: MyGoalsReminderDayToKeepFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.finishWithResult()
    }
}
