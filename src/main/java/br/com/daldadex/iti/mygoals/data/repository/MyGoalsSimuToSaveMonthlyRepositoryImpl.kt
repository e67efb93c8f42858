/*
 * Implements the simulation contract by delegating straight to the goal API; internal, so only
 * this module can construct it.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.response.SimuResponse
import br.com.daldadex.iti.mygoals.data.source.api.MyGoalsGoalApi

internal class MyGoalsSimuToSaveMonthlyRepositoryImpl(
    private val api: MyGoalsGoalApi
) : MyGoalsSimuToSaveMonthlyRepository {

    /**
     * No dispatcher switch or error handling here.
     */
    override suspend fun fetchSimulation(): SimuResponse =
        api.getSimulation()
}
