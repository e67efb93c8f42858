/*
 * Performs a goal cash-out by passing the request body unchanged to the goal API on the IO
 * dispatcher.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsCashOutData
import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsCashOutResponse
import br.com.daldadex.iti.mygoals.data.source.api.MyGoalsGoalApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyGoalsCashOutRepositoryImpl (
    private val myGoalsApi: MyGoalsGoalApi
): MyGoalsCashOutRepository {
    override suspend fun cashOutMyGoal(data: MyGoalsCashOutData): MyGoalsCashOutResponse {
        // Switching to Dispatchers.IO keeps the request off the calling dispatcher's threads, and
        // API exceptions still reach the caller.
        return withContext(Dispatchers.IO) {
            myGoalsApi.cashOut(data)
        }
    }
}
