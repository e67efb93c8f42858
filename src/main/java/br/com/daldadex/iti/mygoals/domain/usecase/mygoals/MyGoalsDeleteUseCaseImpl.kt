/*
 * Wraps the repository's goal deletion in a cold flow, so nothing is deleted until a collector
 * subscribes; the repository's result is then emitted once.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsDeleteData
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsDeleteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyGoalsDeleteUseCaseImpl(
    private val repository: MyGoalsDeleteRepository,
) : MyGoalsDeleteUseCase {

    override fun deleteGoal(goalDeleteData: MyGoalsDeleteData): Flow<MyGoalsDeleteData> = flow {
        emit(repository.deleteGoal(goalDeleteData))
    }

}
