/*
 * Invokable action that opens scheduler editing through the fragment's openEditScheduler.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

internal class MapStateView5Action(private val fragment: MyGoalsReminderDayToKeepFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.openEditScheduler()
    }
}
