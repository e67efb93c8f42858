/*
 * Sends goal updates to the goal API on the IO dispatcher.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsUpdateData
import br.com.daldadex.iti.mygoals.data.dto.response.GoalResponse
import br.com.daldadex.iti.mygoals.data.source.api.MyGoalsGoalApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyGoalsUpdateRepositoryImpl (
    myGoalsApi: MyGoalsGoalApi
) : MyGoalsUpdateRepository {

    private val goalApi = myGoalsApi

    /**
     * Any exception from updateGoal propagates to the caller, and the response is not cached.
     */
    override suspend fun updateMyGoal(data: MyGoalsUpdateData): GoalResponse = withContext(Dispatchers.IO) {
        return@withContext goalApi.updateGoal(data)
    }

}
