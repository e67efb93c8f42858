/*
 * When invoked, passes the myGoalsRevisionFragment id from the generated resources to the
 * fragment's navigateBack.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep

import br.com.daldadex.iti.mygoals.R

internal class MapStateView7Action(private val fragment: MyGoalsReminderDayToKeepFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.navigateBack(R.id.myGoalsRevisionFragment)
    }
}
