/*
 * Creates a scheduler through the repository and maps the response to a goal value object, wrapped
 * in a cold flow that emits once.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.schedulers

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsSchedulersCreatedData
import br.com.daldadex.iti.mygoals.data.mapper.toGoalVO
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsSchedulersRepository
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyGoalsSchedulersCreatedSchedulerUseCaseImpl(
    private val schedulerRepository: MyGoalsSchedulersRepository,
): MyGoalsSchedulersCreatedSchedulerUseCase {

    override suspend fun createdScheduler(data: MyGoalsSchedulersCreatedData): Flow<MyGoalsGoalV0> {
        // The repository call runs only when the flow is collected, and any exception it throws
        // reaches the collector.
        return flow {
            emit(schedulerRepository.createSchedulers(data).toGoalVO())
        }
    }
}
