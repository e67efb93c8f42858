/*
 * Goal update contract: updateGoal sends a goal and returns the repository's response as a Flow,
 * and getRevisionItems builds revision rows.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.update

import br.com.daldadex.iti.mygoals.data.dto.response.GoalResponse
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import com.daldadex.ids.components.IdsActionDataItem
import kotlinx.coroutines.flow.Flow

interface MyGoalsUpdateUseCase {
    fun updateGoal(goal: MyGoalsGoalV0): Flow<GoalResponse>
    fun getRevisionItems(goalToUpdate: MyGoalsGoalV0): List<IdsActionDataItem>
}
