/*
 * Wraps an Icon as an IdsActionDataItem so the action list adapter can render it, returning that
 * same Icon.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui.delegates

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.Icon

internal class SheetActionItem(private val icon: Icon) : IdsActionDataItem {
    override fun getDataItemView(): DataItemView = icon
}
