/*
 * Pairs a StateEditSchedulerType with its DataItemView, so each list item carries its field kind
 * and exposes its view data.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.adpter

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView

data class EditSchedulerAdapterModel(
    val type: StateEditSchedulerType, val data: DataItemView
) : IdsActionDataItem {
    override fun getDataItemView(): DataItemView = data
}
