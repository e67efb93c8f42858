/*
 * Declares storing a goal and reading it back; the read returns null when nothing is returned.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.schedulers

import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsGoalBO

interface EditSchedulersCacheUseCase {

    fun setCachedGoal(goalCached: MyGoalsGoalBO)
    fun getCachedGoal(): MyGoalsGoalBO?
}
