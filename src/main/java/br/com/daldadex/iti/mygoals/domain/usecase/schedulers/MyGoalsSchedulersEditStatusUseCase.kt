/*
 * Declares a scheduler status edit for a goal that yields a schedulers value object, not a goal.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.schedulers

import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import kotlinx.coroutines.flow.Flow

interface MyGoalsSchedulersEditStatusUseCase {
    suspend fun editSchedulerStatus(goal: MyGoalsGoalV0): Flow<GoalSchedulersVO>
}
