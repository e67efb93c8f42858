/*
 * Fetches the balance from MyGoalsBalanceRepository, maps it with toBalanceVO and emits it through
 * a flow.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

import br.com.daldadex.iti.mygoals.data.mapper.toBalanceVO
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsBalanceRepository
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsBalanceVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyGoalsBalanceUseCaseImpl(
    private val repository: MyGoalsBalanceRepository
) : MyGoalsBalanceUseCase {

    /**
     * The flow is cold: the repository is called only on collection, emitting one value each time.
     */
    override suspend fun getBalance(): Flow<MyGoalsBalanceVO> = flow {
        repository.fetchItiBalance()
            .toBalanceVO()
            .let { emit(it) }
    }
}
