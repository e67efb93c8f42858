/*
 * Converts a goal between its value-object form and its business-object form, field by field, in
 * both directions. The only field handled differently is goalSchedulers: going to the business
 * object drops null entries, while going back passes the list through as it is.
 */
package br.com.daldadex.iti.mygoals.presentation.mapper

import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsGoalBO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0

/**
 * goalSchedulers stays null when the source list is null; otherwise filterNotNull drops null
 * entries, so [a, null, b] becomes [a, b].
 */
internal fun MyGoalsGoalV0.toGoalBO(): MyGoalsGoalBO {
    return MyGoalsGoalBO(
        id = this.id,
        name = this.name,
        goalSchedulerTitle = this.goalSchedulerTitle,
        goalSchedulerSubtitle = this.goalSchedulerSubtitle,
        balance = this.balance,
        incomeValue = this.incomeValue,
        incomeMessage = this.incomeMessage,
        tip = this.tip,
        evolution = this.evolution,
        rangeEvolution = this.rangeEvolution,
        targetValue = this.targetValue,
        imageId = this.imageId,
        rescueDescription = this.rescueDescription,
        rescueTitle = this.rescueTitle,
        goalTargetDate = this.goalTargetDate,
        error = this.error,
        goalSchedulers = this.goalSchedulers?.filterNotNull()
    )
}

/**
 * Every field is assigned directly with no filtering, so converting to a business object and back
 * can leave a shorter schedulers list than the original value object had.
 */
internal fun MyGoalsGoalBO.toGoalV0(): MyGoalsGoalV0 {
    return MyGoalsGoalV0(
        id = this.id,
        name = this.name,
        goalSchedulerTitle = this.goalSchedulerTitle,
        goalSchedulerSubtitle = this.goalSchedulerSubtitle,
        balance = this.balance,
        incomeValue = this.incomeValue,
        incomeMessage = this.incomeMessage,
        tip = this.tip,
        evolution = this.evolution,
        rangeEvolution = this.rangeEvolution,
        targetValue = this.targetValue,
        imageId = this.imageId,
        rescueDescription = this.rescueDescription,
        rescueTitle = this.rescueTitle,
        goalTargetDate = this.goalTargetDate,
        error = this.error,
        goalSchedulers = this.goalSchedulers
    )
}
