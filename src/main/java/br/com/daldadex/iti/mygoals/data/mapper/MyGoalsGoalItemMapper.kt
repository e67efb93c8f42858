/*
 * Builds the update-request body from a goal VO, passing goalTargetDate through formatDate and the
 * other fields unchanged.
 */
package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.data.dto.body.MyGoalsUpdateData
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.presentation.extensions.formatDate

fun MyGoalsGoalV0.toUpdateData() =
    MyGoalsUpdateData(
        goalId = id,
        name = name,
        targetValue = targetValue,
        image = imageId,
        goalTargetDate = goalTargetDate.formatDate()
    )
