/*
 * Fetches the account balance from the balance API and runs the request on the IO dispatcher.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsBalanceResponse
import br.com.daldadex.iti.mygoals.data.source.api.MyGoalsBalanceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyGoalsBalanceRepositoryImpl(
    private val api: MyGoalsBalanceApi
) : MyGoalsBalanceRepository {
    override suspend fun fetchItiBalance(): MyGoalsBalanceResponse {
        // withContext suspends the caller until getBalance returns, then rethrows any exception
        // the call raises.
        return withContext(Dispatchers.IO) {
            api.getBalance()
        }
    }
}
