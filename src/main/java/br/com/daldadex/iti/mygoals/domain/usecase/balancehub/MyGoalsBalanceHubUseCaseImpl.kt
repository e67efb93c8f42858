/*
 * Wraps the repository's balance hub call in a cold flow and emits its result once, after mapping
 * it with toBalanceHubV0.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.balancehub

import br.com.daldadex.iti.mygoals.data.mapper.toBalanceHubV0
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsBalanceHubRepository
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsBalanceHubV0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyGoalsBalanceHubUseCaseImpl(
    private val repository: MyGoalsBalanceHubRepository
) : MyGoalsBalanceHubUseCase{

    override fun getBalanceHub(): Flow<MyGoalsBalanceHubV0> {
        return flow {
            // The repository runs only when a collector starts, and again on each new collection.
            // An exception from it or from the mapper ends the flow with that error.
            emit(repository.getBalanceHub().toBalanceHubV0())
        }
    }
}
