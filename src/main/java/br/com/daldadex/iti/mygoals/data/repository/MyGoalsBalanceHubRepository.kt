/*
 * Declares one suspending call that returns the aggregated goals balance response.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsBalanceHubResponse

interface MyGoalsBalanceHubRepository {
    suspend fun getBalanceHub() : MyGoalsBalanceHubResponse
}
