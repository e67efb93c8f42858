/*
 * Declares a source of the monthly savings simulation, delivered as a flow.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

import br.com.daldadex.iti.mygoals.domain.vo.SimuVO
import kotlinx.coroutines.flow.Flow

interface MyGoalsSimuToSaveMonthlyUseCase {

    suspend fun calculationToSaveMonthlySimu(): Flow<SimuVO>

}
