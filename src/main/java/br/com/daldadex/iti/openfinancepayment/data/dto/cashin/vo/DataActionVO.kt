/*
 * Adapts a DataItemView to IdsActionDataItem by returning it unchanged, so brand avatars can be
 * listed.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView

data class DataActionVO(val data: DataItemView): IdsActionDataItem {
    override fun getDataItemView(): DataItemView = data
}
