/*
 * Pairs an adapter type with an Icon so the item can be used as an IdsActionDataItem; the icon is
 * cast to serve as its DataItemView, and the cast throws if the Icon is not one.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.details.adapter

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.Icon

class CollateralDetailsAdapterModel(
    private val type: CollateralDetailsAdapterType,
    private val data: Icon
) : IdsActionDataItem {

    override fun getDataItemView(): DataItemView = getIcon() as DataItemView
    fun getType(): CollateralDetailsAdapterType = type
    fun getIcon(): Icon = data
}
