/*
 * Forwards a cash-out request to the repository inside a cold flow and emits the repository's
 * response unchanged, with no mapping step.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.cashout

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsCashOutData
import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsCashOutResponse
import br.com.daldadex.iti.mygoals.data.repository.MyGoalsCashOutRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyGoalsCashOutUseCaseImpl(private val repository: MyGoalsCashOutRepository) :
    MyGoalsCashOutUseCase {

    override fun cashOutMyGoal(myGoalsCashOutData: MyGoalsCashOutData): Flow<MyGoalsCashOutResponse> =
        flow {
            // Nothing runs until the flow is collected, so each collection calls the repository
            // again. An exception thrown there reaches the collector.
            emit(repository.cashOutMyGoal(myGoalsCashOutData))
        }
}
