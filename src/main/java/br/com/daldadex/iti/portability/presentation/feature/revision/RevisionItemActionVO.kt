/*
 * Pairs a data item view with an action string so the design-system action list can render it
 * through getDataItemView.
 */
package br.com.daldadex.iti.portability.presentation.feature.revision

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView

internal data class RevisionItemActionVO(val data: DataItemView, val action: String) : IdsActionDataItem {
    override fun getDataItemView(): DataItemView = data
}
