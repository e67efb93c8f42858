/*
 * Declares a suspend call that returns a flow of the goals balance.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsBalanceVO
import kotlinx.coroutines.flow.Flow

interface MyGoalsBalanceUseCase {
    suspend fun getBalance(): Flow<MyGoalsBalanceVO>
}
