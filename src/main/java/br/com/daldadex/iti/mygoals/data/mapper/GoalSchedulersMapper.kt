/*
 * Converts scheduler data between the response DTO, the domain VO and the request body, renaming
 * amount to automaticDebitValue and back.
 */
package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalSchedulersData
import br.com.daldadex.iti.mygoals.data.dto.response.GoalSchedulersResponse
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import br.com.daldadex.iti.mygoals.domain.vo.GoalSchedulersVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsSchedulerNotificationDayVO
import br.com.daldadex.iti.mygoals.presentation.extensions.formatDay
import br.com.daldadex.iti.sdk.itiktxcore.extensions.EMPTY

/**
 * toResponse and toVo copy the same seven fields in opposite directions, so a field added to one
 * should be added to the other.
 */
fun GoalSchedulersVO.toResponse() = GoalSchedulersResponse(
    schedulerId = schedulerId,
    schedulerType = schedulerType,
    schedulerDay = schedulerDay,
    isSchedules = isSchedules,
    dateCreated = dateCreated,
    amount = automaticDebitValue,
    schedulerStatus = schedulerStatus
)

fun GoalSchedulersResponse.toVo() = GoalSchedulersVO(
    schedulerId = schedulerId,
    schedulerType = schedulerType,
    schedulerDay = schedulerDay,
    isSchedules = isSchedules,
    dateCreated = dateCreated,
    automaticDebitValue = amount,
    schedulerStatus = schedulerStatus
)

/**
 * A null or blank day gives a null date. A non-numeric day makes toInt throw
 * NumberFormatException.
 */
fun GoalSchedulersVO.toNotificationDayVo() = MyGoalsSchedulerNotificationDayVO(
    date = schedulerDay?.takeIf { it.isNotBlank() }?.toInt()?.formatDay()
)

/**
 * This fills the request body's fields with defaults: a missing type becomes NOTIFICATION and a
 * missing day becomes EMPTY. The id, amount and isScheduled values pass through unchanged.
 */
fun GoalSchedulersVO.toSchedulersData() = MyGoalSchedulersData(
    id = schedulerId,
    type = schedulerType ?: SchedulerType.NOTIFICATION,
    day = schedulerDay ?: EMPTY,
    amount = automaticDebitValue,
    isScheduled = isSchedules
)
