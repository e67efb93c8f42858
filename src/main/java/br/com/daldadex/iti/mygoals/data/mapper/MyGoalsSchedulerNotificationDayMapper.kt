/*
 * Turns a chosen notification day into scheduler data, keeping any existing scheduler's fields.
 */
package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsSchedulerNotificationDayVO

/**
 * Only schedulerDay comes from this VO's date. The other fields are copied from goalSchedulers.
 * When it is null they stay null, except schedulerType, which falls back to NOTIFICATION.
 */
fun MyGoalsSchedulerNotificationDayVO.toGoalSchedulersVO(goalSchedulers: GoalSchedulersVO?) = GoalSchedulersVO(
    schedulerId = goalSchedulers?.schedulerId,
    schedulerType = goalSchedulers?.schedulerType ?: SchedulerType.NOTIFICATION,
    schedulerDay = date,
    isSchedules = goalSchedulers?.isSchedules,
    dateCreated = goalSchedulers?.dateCreated,
    schedulerStatus = goalSchedulers?.schedulerStatus
)
