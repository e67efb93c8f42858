/*
 * Declares the cash-out contract: a MyGoalsCashOutData body goes in, and a Flow of
 * MyGoalsCashOutResponse comes back.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.cashout

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsCashOutData
import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsCashOutResponse
import kotlinx.coroutines.flow.Flow

interface MyGoalsCashOutUseCase {
    fun cashOutMyGoal(myGoalsCashOutData: MyGoalsCashOutData): Flow<MyGoalsCashOutResponse>
}
