/*
 * Declares two suspending goal operations, creation and cash-in, and both return a GoalResponse.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsCashInData
import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsGoalData
import br.com.daldadex.iti.mygoals.data.dto.response.GoalResponse
import retrofit2.http.Body

interface MyGoalsCreateGoalRepository {
    /**
     * Despite the name, the implementation below sends this body to the API's createGoal call
     * rather than reading a goal.
     */
    suspend fun fetchMyGoalsGoal(data: MyGoalsGoalData): GoalResponse
    suspend fun cashinInMyGoal(@Body data: MyGoalsCashInData): GoalResponse
}
