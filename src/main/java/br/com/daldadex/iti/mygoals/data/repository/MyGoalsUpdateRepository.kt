/*
 * Contract for sending goal changes and getting back the updated goal.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsUpdateData
import br.com.daldadex.iti.mygoals.data.dto.response.GoalResponse

interface MyGoalsUpdateRepository {

    suspend fun updateMyGoal(data: MyGoalsUpdateData): GoalResponse
}
