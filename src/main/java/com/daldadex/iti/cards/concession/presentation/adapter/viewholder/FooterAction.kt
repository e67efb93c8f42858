/*
 * Wraps a DataItemView so it can be handed out as an IdsActionDataItem, returning it unchanged.
 */
package com.daldadex.iti.cards.concession.presentation.adapter.viewholder

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView

data class FooterAction(private val data: DataItemView) : IdsActionDataItem {
    override fun getDataItemView(): DataItemView {
        return data
    }
}
