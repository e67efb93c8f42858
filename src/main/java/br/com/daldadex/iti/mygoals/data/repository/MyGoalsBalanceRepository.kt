/*
 * Declares one suspending fetch of the account balance response.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsBalanceResponse

interface MyGoalsBalanceRepository {
    suspend fun fetchItiBalance(): MyGoalsBalanceResponse
}
