/*
 * Creates a goal by passing the body to MyGoalsCreateGoalRepository and mapping the reply with
 * toGoalVO, exposed as a single-value flow.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsGoalData
import br.com.daldadex.iti.mygoals.data.mapper.toGoalVO
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsCreateGoalRepository
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyGoalsCreateGoalUseCase(
    private val repository: MyGoalsCreateGoalRepository
) {

    suspend fun createGoal(
        bodyData: MyGoalsGoalData
    ): Flow<MyGoalsGoalV0> = flow {
        // No request is sent until collection, and each collection sends it again.
        repository.fetchMyGoalsGoal(bodyData)
            .toGoalVO()
            .let { emit(it) }
    }
}
