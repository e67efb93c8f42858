/*
 * Builds the same edit data as the scheduler edit, but sends it through the repository's edit call
 * and maps the reply to a schedulers value object instead of a goal, emitted once in a cold flow.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.schedulers

import br.com.daldadex.iti.mygoals.data.mapper.toSchedulersEditData
import br.com.daldadex.iti.mygoals.data.mapper.toVo
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsSchedulersRepository
import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyGoalsSchedulersEditStatusUseCaseImpl(
    private val repository: MyGoalsSchedulersRepository,
): MyGoalsSchedulersEditStatusUseCase {

    override suspend fun editSchedulerStatus(goal: MyGoalsGoalV0): Flow<GoalSchedulersVO> {
        return flow {
            val data = goal.toSchedulersEditData()

            emit(repository.editSchedulers(data).toVo())
        }
    }
}
