package br.com.daldadex.iti.migration.domain.vo

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.None

/** One question of a landing page's FAQ: a list row whose tap hands on its action. */
data class LpsFaqItemVO(
    val title: String,
    val action: String?
) : IdsActionDataItem {
    override fun getDataItemView(): DataItemView = None(label = title)
}
