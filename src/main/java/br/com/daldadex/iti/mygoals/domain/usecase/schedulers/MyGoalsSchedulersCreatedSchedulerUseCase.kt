/*
 * Declares creating a scheduler from request data and delivering the resulting goal as a flow.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.schedulers

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsSchedulersCreatedData
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import kotlinx.coroutines.flow.Flow

interface MyGoalsSchedulersCreatedSchedulerUseCase {
    suspend fun createdScheduler(data: MyGoalsSchedulersCreatedData): Flow<MyGoalsGoalV0>
}
