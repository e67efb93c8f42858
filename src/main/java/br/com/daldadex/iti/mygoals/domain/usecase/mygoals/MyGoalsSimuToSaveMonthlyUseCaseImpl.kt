/*
 * Fetches the savings simulation from the repository and maps it to the domain value, emitting it
 * once each time the flow is collected.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

import br.com.daldadex.iti.mygoals.data.mapper.toSimuVO
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsSimuToSaveMonthlyRepository
import br.com.daldadex.iti.mygoals.domain.vo.SimuVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyGoalsSimuToSaveMonthlyUseCaseImpl(
    private val repository: MyGoalsSimuToSaveMonthlyRepository,
) : MyGoalsSimuToSaveMonthlyUseCase {

    override suspend fun calculationToSaveMonthlySimu(): Flow<SimuVO> = flow {
        // Fetch and mapping failures are not caught and reach the collector.
        emit(
            repository.fetchSimulation()
                .toSimuVO()
        )
    }

}
