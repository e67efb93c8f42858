/*
 * Declares editing a goal's schedulers and returning the updated goal as a flow.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.schedulers

import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import kotlinx.coroutines.flow.Flow

interface MyGoalsSchedulersEditSchedulerUseCase {
    suspend fun editScheduler(goal: MyGoalsGoalV0): Flow<MyGoalsGoalV0>
}
