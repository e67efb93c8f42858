/*
 * Invokable action that closes the fragment by calling its finishWithResult method.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

internal class MapStateView11Action(private val fragment: MyGoalsReminderDayToKeepFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.finishWithResult()
    }
}
