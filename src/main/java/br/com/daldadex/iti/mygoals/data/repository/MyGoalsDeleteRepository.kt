/*
 * Declares a suspending goal deletion that returns the same data type it receives.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsDeleteData

interface MyGoalsDeleteRepository {
    suspend fun deleteGoal(data: MyGoalsDeleteData) : MyGoalsDeleteData
}
