/*
 * Builds the rescue value object from an optional goal, so a null goal still yields one with empty
 * text, a zero balance and no achievement.
 */
package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsRescueV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import java.math.BigDecimal

/**
 * For example, evolution 100 or 150 marks the goal achieved, while 99 or a null goal does not.
 */
fun MyGoalsGoalV0?.toRescueVO() = MyGoalsRescueV0(
    id = this?.id ?: emptyString(),
    title = this?.rescueTitle ?: emptyString(),
    subTitle = this?.rescueDescription ?: emptyString(),
    image = this?.imageId ?: emptyString(),
    balance = this?.balance ?: BigDecimal.ZERO,
    goalAchievedSuccessfully = isThresholdReached(this?.evolution ?: 0)
)

private fun isThresholdReached(evolution: Int) = evolution >= 100
