/*
 * Adapts a DataItemView to IdsActionDataItem for the component library and keeps a LimitBO
 * alongside it.
 */
package br.com.daldadex.iti.limits.domain

import br.com.daldadex.iti.limits.domain.model.LimitBO
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView

data class DataAction(
    private val data: DataItemView,
    private val limit: LimitBO
) : IdsActionDataItem {
    /**
     * Only the view is returned, but the limit still counts in the data-class equals and hashCode.
     */
    override fun getDataItemView(): DataItemView {
        return data
    }
}
