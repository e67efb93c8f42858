/*
 * Declares two builders of review rows: one for goal creation, whose flags decide how many rows
 * are produced, and one for a goal summary.
 */
package br.com.daldadex.iti.mygoals.data.db

import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsRevisionDTO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalDataVO
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0

interface MyGoalsRevisionListDataSource {

    fun getRevisions(myGoalsGoalDataVO: MyGoalsGoalDataVO, addEmptyItem: Boolean, addReminderItem: Boolean): List<MyGoalsRevisionDTO>

    fun getGoalSummaryRevisions(myGoalsGoalDataVO: MyGoalsGoalV0): List<MyGoalsRevisionDTO>
}
