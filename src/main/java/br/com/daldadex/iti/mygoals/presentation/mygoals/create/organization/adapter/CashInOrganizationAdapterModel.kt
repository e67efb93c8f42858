/*
 * Pairs a cash-in organization option type with the icon that a list component shows for it.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.adapter

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.Icon

class CashInOrganizationAdapterModel(
    val type: CashInOrganizationAdapterType,
    private val data: Icon
) : IdsActionDataItem {

    override fun getDataItemView(): Icon = data
}
