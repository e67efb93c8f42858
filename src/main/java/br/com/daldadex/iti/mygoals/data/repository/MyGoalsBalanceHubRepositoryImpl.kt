/*
 * Supplies the aggregated goals balance by passing the call straight to the goal API's
 * aggregated-balance request.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsBalanceHubResponse
import br.com.daldadex.iti.mygoals.data.source.api.MyGoalsGoalApi

class MyGoalsBalanceHubRepositoryImpl (
    private val myGoalsApi: MyGoalsGoalApi
): MyGoalsBalanceHubRepository {
    /**
     * This runs on the caller's dispatcher because there is no switch to Dispatchers.IO here.
     */
    override suspend fun getBalanceHub(): MyGoalsBalanceHubResponse {
        return myGoalsApi.getAggregatedBalance()
    }
}
