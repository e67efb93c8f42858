/*
 * Builds the scheduler edit and create request bodies from a goal's first scheduler, and copies a
 * goal with its scheduler list cut down to that one scheduler.
 */
package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsSchedulersCreatedData
import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsSchedulersEditData
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.extensions.firstScheduler

/**
 * The edit body carries a single scheduler, which is null when goalSchedulers is null.
 */
fun MyGoalsGoalV0.toSchedulersEditData() = MyGoalsSchedulersEditData(
    goalId = id,
    scheduler = goalSchedulers?.firstScheduler()?.toSchedulersData()
)

/**
 * Unlike the edit body, this always wraps the result in a one-item list, so a null scheduler is
 * sent as a list holding null.
 */
fun MyGoalsGoalV0.toSchedulersCreatedData() = MyGoalsSchedulersCreatedData(
    goalId = id,
    scheduler = listOf(goalSchedulers?.firstScheduler()?.toSchedulersData())
)

/**
 * Every field passes through unchanged except goalSchedulers, which becomes a list holding only a
 * copy of the first scheduler.
 */
fun MyGoalsGoalV0.copyGoalWithSchedulers(): MyGoalsGoalV0 =
    MyGoalsGoalV0(
        id = id,
        name = name,
        balance = balance,
        incomeValue = incomeValue,
        incomeMessage = incomeMessage,
        tip = tip,
        evolution = evolution,
        rangeEvolution = rangeEvolution,
        targetValue = targetValue,
        imageId = imageId,
        rescueTitle = rescueTitle,
        rescueDescription = rescueDescription,
        goalTargetDate = goalTargetDate,
        // A null or empty list is kept as it is
        goalSchedulers = goalSchedulers?.takeIf { it.isNotEmpty() }
            ?.let { listOf(goalSchedulers?.firstScheduler()?.copy()) } ?: goalSchedulers,
        goalSchedulerTitle = goalSchedulerTitle,
        goalSchedulerSubtitle = goalSchedulerSubtitle,
        error = error
    )
