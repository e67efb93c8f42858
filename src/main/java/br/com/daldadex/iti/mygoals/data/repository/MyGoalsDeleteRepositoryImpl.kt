/*
 * Deletes a goal by passing the request body to the goal API on the IO dispatcher.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsDeleteData
import br.com.daldadex.iti.mygoals.data.source.api.MyGoalsGoalApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyGoalsDeleteRepositoryImpl(
    private val myGoalsApi: MyGoalsGoalApi
): MyGoalsDeleteRepository {
    override suspend fun deleteGoal(data: MyGoalsDeleteData) : MyGoalsDeleteData {
        // The MyGoalsDeleteData returned by the API is handed back as it is, and any thrown error
        // reaches the caller.
        return withContext(Dispatchers.IO) {
            myGoalsApi.deleteGoal(data)
        }
    }
}
