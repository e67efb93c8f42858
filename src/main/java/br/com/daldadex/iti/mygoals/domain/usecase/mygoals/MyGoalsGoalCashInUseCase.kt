/*
 * Sends a cash-in for a goal through the repository and emits the returned goal mapped to its
 * domain value; the three nullable arguments go straight into the request object without checks.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.mygoals

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsCashInData
import br.com.daldadex.iti.mygoals.data.mapper.toGoalVO
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsCreateGoalRepository
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.math.BigDecimal

class MyGoalsGoalCashInUseCase(
    private val repository: MyGoalsCreateGoalRepository,
) {
    suspend fun cashIn(
        goalId: String?,
        amount: BigDecimal?,
        account: String?,
    ): Flow<MyGoalsGoalV0> = flow {
        // Runs only when the flow is collected; a repository exception is not caught here and
        // reaches the collector.
        val data = buildCashInData(goalId, amount, account)
        val response = repository.cashinInMyGoal(data)
        emit(response.toGoalVO())
    }

    private fun buildCashInData(
        goalId: String?,
        amount: BigDecimal?,
        account: String?,
    ) = MyGoalsCashInData(
        goalId,
        amount,
        account,
    )
}
