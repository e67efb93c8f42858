/*
 * Contract for fetching a savings simulation with no input.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.response.SimuResponse

interface MyGoalsSimuToSaveMonthlyRepository {

    suspend fun fetchSimulation(): SimuResponse
}
