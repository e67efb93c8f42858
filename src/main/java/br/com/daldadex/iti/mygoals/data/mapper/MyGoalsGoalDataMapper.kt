/*
 * Converts between the goal form VO, the create-request body and the goal VO.
 */
package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsGoalData
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalDataVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.extensions.firstScheduler
import br.com.daldadex.iti.mygoals.presentation.extensions.formatDate
import br.com.daldadex.iti.mygoals.presentation.extensions.toStickerEntity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.EMPTY
import java.math.BigDecimal

/**
 * Only one scheduler is sent: goalScheduler goes through toResponse and is wrapped in a one-item
 * list, or the list is null when there is no scheduler.
 */
fun MyGoalsGoalDataVO.toGoalData() =
    MyGoalsGoalData(
        name = name,
        value = value,
        image = sticker.imageId,
        initialValue = initialValue,
        trackingId = trackingId,
        goalTargetDate = goalTargetDate.formatDate(),
        schedulersData = goalScheduler?.toResponse()?.let { listOf(it) }
    )

/**
 * This builds a goal VO for a goal not yet created. The id is EMPTY, the balance starts at
 * initialValue, income and evolution are zero, and the text fields are EMPTY.
 */
fun MyGoalsGoalDataVO.toGoalV0() =
    MyGoalsGoalV0(
        id = EMPTY,
        name = name,
        balance = initialValue,
        incomeValue = BigDecimal.ZERO,
        evolution = 0,
        rangeEvolution = 0,
        targetValue = value,
        imageId = sticker.imageId,
        goalTargetDate = goalTargetDate,
        error = null,
        goalSchedulers = goalScheduler?.let { listOf(it) },
        incomeMessage = EMPTY,
        goalSchedulerTitle = EMPTY,
        goalSchedulerSubtitle = EMPTY,
        tip = EMPTY,
        rescueTitle = EMPTY,
        rescueDescription = EMPTY
    )

/**
 * This maps back to the form VO. Balance returns as initialValue, a null target date becomes
 * EMPTY, and only firstScheduler of the scheduler list is kept.
 */
fun MyGoalsGoalV0.toGoalDataVO() =
    MyGoalsGoalDataVO(
        name = name,
        goalTargetDate = goalTargetDate ?: EMPTY,
        value = targetValue,
        sticker = imageId.toStickerEntity(),
        initialValue = balance,
        goalScheduler = this.goalSchedulers.firstScheduler()
    )
