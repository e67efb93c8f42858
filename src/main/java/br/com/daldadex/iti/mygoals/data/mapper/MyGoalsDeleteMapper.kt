/*
 * Builds the delete VO from a goal that may be null, using EMPTY for a missing id or name.
 */
package br.com.daldadex.iti.mygoals.data.mapper

import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsDeleteV0
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.EMPTY

fun MyGoalsGoalV0?.toDeleteV0() = MyGoalsDeleteV0(
    goalId = this?.id ?: EMPTY,
    goalName = this?.name ?: EMPTY
)
