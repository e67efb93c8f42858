package br.com.daldadex.iti.salesimulator.domain.model

import br.com.daldadex.iti.salesimulator.domain.enums.ItemType
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.None

/**
 * One row of the calculator's item list (payment method, type of sale, installments).
 */
data class DataAction(
    val item: None,
    val items: List<ItemCalculatorModel>? = null,
    val title: String = "",
    val position: Int = 0,
    val description: String? = null,
    val isVisible: Boolean = true,
    val itemType: ItemType = ItemType.ITEM_PAYMENT_METHOD
) : IdsActionDataItem {
    override fun getDataItemView(): DataItemView = item
}
