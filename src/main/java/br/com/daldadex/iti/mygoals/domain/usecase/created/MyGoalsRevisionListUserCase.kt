/*
 * Declares how a goal and two boolean flags become a list of IdsActionDataItem revision actions.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.created

import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalDataVO
import com.daldadex.ids.components.IdsActionDataItem

interface MyGoalsRevisionListUserCase {
    fun getRevisionActions(
        myGoalsGoalDataVO: MyGoalsGoalDataVO,
        isBlocked: Boolean,
        isIsScheduled: Boolean
    ): List<IdsActionDataItem>
}
