/*
 * Two kinds of list row wrap a DataItemView: a plain row, and a row that holds a tap callback and
 * also exposes its content through IdsActionDataItem.
 */
package com.daldadex.ids.components.list

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView

sealed class ListItem {
    class SimpleItem(val content: DataItemView) : ListItem()

    /** A row that runs [action] when tapped. */
    class ActionItem(val content: DataItemView, val action: () -> Unit) : ListItem(), IdsActionDataItem {
        override fun getDataItemView(): DataItemView = content
    }
}
