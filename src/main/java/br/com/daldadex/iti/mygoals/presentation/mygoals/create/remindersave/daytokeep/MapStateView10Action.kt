/*
 * Callable object that ends the fragment through finishWithResult when it is invoked.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

internal class MapStateView10Action(private val fragment: MyGoalsReminderDayToKeepFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.finishWithResult()
    }
}
