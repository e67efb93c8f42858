/*
 * Keeps the goal from the latest setGoal call in memory and replaces any earlier one; getGoal
 * returns null until setGoal has run.
 */
package br.com.daldadex.iti.mygoals.data.source.local.cache

import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsGoalBO

class EditSchedulerCacheImpl : EditSchedulerCache {

	private var storedGoal: MyGoalsGoalBO? = null

	override fun setGoal(goal: MyGoalsGoalBO) {
		storedGoal = goal
	}

	override fun getGoal(): MyGoalsGoalBO? = storedGoal
}
