/*
 * Wraps the goal API's scheduler calls and keeps the goal in an edit cache. After updateSchedulers
 * succeeds, the edited goal is mapped and written to the cache. getGoal then returns whatever
 * updateSchedulers or setGoal stored last.
 */
package br.com.daldadex.iti.mygoals.data.repository

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsSchedulersCreatedData
import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsSchedulersEditData
import br.com.daldadex.iti.mygoals.data.dto.response.GoalResponse
import br.com.daldadex.iti.mygoals.data.dto.response.GoalSchedulersResponse
import br.com.daldadex.iti.mygoals.data.mapper.toGoalBO
import br.com.daldadex.iti.mygoals.data.source.api.MyGoalsGoalApi
import br.com.daldadex.iti.mygoals.data.source.local.cache.EditSchedulerCache
import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsGoalBO

class MyGoalsSchedulersRepositoryImpl (
    api: MyGoalsGoalApi,
    private val editSchedulerCache:EditSchedulerCache
) : MyGoalsSchedulersRepository {

    private val goalApi = api

    /**
     * Only queries getSchedulerStatus with the edit data and stores nothing.
     */
    override suspend fun editSchedulers(data: MyGoalsSchedulersEditData): GoalSchedulersResponse =
        goalApi.getSchedulerStatus(data)

    override suspend fun updateSchedulers(data: MyGoalsSchedulersEditData): GoalResponse =
        goalApi.editScheduler(data).apply { setGoal(toGoalBO()) }

    override suspend fun createSchedulers(data: MyGoalsSchedulersCreatedData): GoalResponse =
        goalApi.createScheduler(data)

    override fun setGoal(bo: MyGoalsGoalBO) = editSchedulerCache.setGoal(bo)

    override fun getGoal() = editSchedulerCache.getGoal()
}
