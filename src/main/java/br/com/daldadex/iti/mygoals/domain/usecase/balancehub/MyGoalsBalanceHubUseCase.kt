/*
 * Declares a contract that returns the balance hub as a Flow of MyGoalsBalanceHubV0.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.balancehub

import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsBalanceHubV0
import kotlinx.coroutines.flow.Flow

interface MyGoalsBalanceHubUseCase {
    fun getBalanceHub() : Flow<MyGoalsBalanceHubV0>
}
