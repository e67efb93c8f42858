package br.com.daldadex.iti.mygoals.domain.entity

import br.com.daldadex.iti.mygoals.presentation.enum_.MyGoalsRevisionEnum
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView

/**
 * A revision row in an action list: the item it shows and the field it edits.
 */
class MyGoalsIdsActionDate(
    val revisionEnum: MyGoalsRevisionEnum,
    val item: DataItemView
) : IdsActionDataItem {
    override fun getDataItemView(): DataItemView = item
}
