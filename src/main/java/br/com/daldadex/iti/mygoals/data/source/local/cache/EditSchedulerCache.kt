/*
 * Contract for holding one goal that setGoal stores and getGoal reads back.
 */
package br.com.daldadex.iti.mygoals.data.source.local.cache

import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsGoalBO

interface EditSchedulerCache {
    fun setGoal(goal: MyGoalsGoalBO)

    fun getGoal(): MyGoalsGoalBO?
}
