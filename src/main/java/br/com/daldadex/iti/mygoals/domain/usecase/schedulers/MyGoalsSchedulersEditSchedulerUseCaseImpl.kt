/*
 * Edits a goal's schedulers: converts the goal to edit data, sends it through the repository's
 * update call, and maps the reply back to a goal in a single-emission flow.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.schedulers

import br.com.daldadex.iti.mygoals.data.mapper.toGoalVO
import br.com.daldadex.iti.mygoals.data.mapper.toSchedulersEditData
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsSchedulersRepository
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyGoalsSchedulersEditSchedulerUseCaseImpl(
    private val repository: MyGoalsSchedulersRepository,
): MyGoalsSchedulersEditSchedulerUseCase {

    override suspend fun editScheduler(goal: MyGoalsGoalV0): Flow<MyGoalsGoalV0> {
        return flow {
            // The conversion sits inside the flow, so it runs at collection time and its failures
            // also reach the collector.
            val data = goal.toSchedulersEditData()

            emit(repository.updateSchedulers(data).toGoalVO())
        }
    }
}
