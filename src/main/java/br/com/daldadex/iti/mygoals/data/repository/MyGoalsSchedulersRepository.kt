/*
 * Holds the goal being scheduled and offers suspending calls to create, update and edit its
 * schedules. setGoal and getGoal are not suspending calls, and getGoal may return null.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsSchedulersCreatedData
import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsSchedulersEditData
import br.com.daldadex.iti.mygoals.data.dto.response.GoalResponse
import br.com.daldadex.iti.mygoals.data.dto.response.GoalSchedulersResponse
import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsGoalBO

interface MyGoalsSchedulersRepository {
    fun setGoal(goal: MyGoalsGoalBO)
    fun getGoal(): MyGoalsGoalBO?
    suspend fun createSchedulers(data: MyGoalsSchedulersCreatedData) : GoalResponse
    /**
     * updateSchedulers and editSchedulers take the same edit body but return different types:
     * GoalResponse here and GoalSchedulersResponse on the next line.
     */
    suspend fun updateSchedulers(data: MyGoalsSchedulersEditData) : GoalResponse
    suspend fun editSchedulers(data: MyGoalsSchedulersEditData) : GoalSchedulersResponse
}
