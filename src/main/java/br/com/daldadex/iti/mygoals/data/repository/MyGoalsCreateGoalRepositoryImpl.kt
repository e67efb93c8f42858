/*
 * Creates goals and adds money to them through the goal API. Each method switches to the IO
 * dispatcher and returns the API's GoalResponse as it is.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsCashInData
import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsGoalData
import br.com.daldadex.iti.mygoals.data.dto.response.GoalResponse
import br.com.daldadex.iti.mygoals.data.source.api.MyGoalsGoalApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyGoalsCreateGoalRepositoryImpl(private val api: MyGoalsGoalApi) : MyGoalsCreateGoalRepository {
    /**
     * Because this is an expression body, the last value of the withContext block, the createGoal
     * result, becomes the return value.
     */
    override suspend fun fetchMyGoalsGoal(data: MyGoalsGoalData): GoalResponse = withContext(Dispatchers.IO) {
        api.createGoal(data)
    }

    override suspend fun cashinInMyGoal(data: MyGoalsCashInData): GoalResponse = withContext(Dispatchers.IO){
        api.cashIn(data)
    }
}
