/*
 * Declares deleting a goal from a MyGoalsDeleteData body, returning a flow of that same type.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsDeleteData
import kotlinx.coroutines.flow.Flow

interface MyGoalsDeleteUseCase {
    fun deleteGoal(
        bodyData: MyGoalsDeleteData
    ): Flow<MyGoalsDeleteData>
}
