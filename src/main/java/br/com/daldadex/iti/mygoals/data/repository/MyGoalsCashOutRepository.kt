/*
 * Declares a suspending cash-out of a goal that takes the request body and returns the API's
 * response.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsCashOutData
import br.com.daldadex.iti.mygoals.data.dto.response.MyGoalsCashOutResponse

interface MyGoalsCashOutRepository {
    suspend fun cashOutMyGoal(data: MyGoalsCashOutData) : MyGoalsCashOutResponse
}
