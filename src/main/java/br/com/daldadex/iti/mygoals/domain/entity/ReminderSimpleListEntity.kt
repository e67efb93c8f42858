package br.com.daldadex.iti.mygoals.domain.entity

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView

/**
 * A row of the reminder list: its kind, the day it holds and the item it shows.
 */
class ReminderSimpleListEntity(
    val type: ReminderSimpleListType,
    val date: String,
    private val item: DataItemView
) : IdsActionDataItem {
    override fun getDataItemView(): DataItemView = item
}
