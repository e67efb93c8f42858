/*
 * Builds the revision action list by asking the data source for a goal's revision entries. It
 * converts each entry to an IdsActionDataItem with toIdsActionDate and passes the two flags
 * through under new names.
 */
package br.com.daldadex.iti.mygoals.domain.usecase.created

import br.com.daldadex.iti.mygoals.data.db.MyGoalsRevisionListDataSource
import br.com.daldadex.iti.mygoals.data.mapper.toIdsActionDate
import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalDataVO
import com.daldadex.ids.components.IdsActionDataItem

class MyGoalsRevisionListUserCaseImpl(
    private val revisionDataSource: MyGoalsRevisionListDataSource
) : MyGoalsRevisionListUserCase {

    override fun getRevisionActions(
        myGoalsGoalDataVO: MyGoalsGoalDataVO,
        isBlocked: Boolean,
        isIsScheduled: Boolean
    ): List<IdsActionDataItem> {
        // isBlocked becomes addEmptyItem and isIsScheduled becomes addReminderItem. The result
        // keeps the data source's order and gives one action per entry, so it is empty when the
        // data source returns nothing.
        return revisionDataSource.getRevisions(
            myGoalsGoalDataVO = myGoalsGoalDataVO,
            addEmptyItem = isBlocked,
            addReminderItem = isIsScheduled
        ).map { entity ->
            entity.toIdsActionDate()
        }
    }
}
