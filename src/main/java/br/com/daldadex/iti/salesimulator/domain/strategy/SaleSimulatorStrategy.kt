/*
 * Defines the single entry point that every sale-simulator strategy implements. Each call receives
 * the rates, the selected options, the view map, the shared argument state and the action item
 * list, which it updates in place.
 */
package br.com.daldadex.iti.salesimulator.domain.strategy

import android.content.Context
import android.view.View
import br.com.daldadex.iti.salesimulator.domain.enums.ItemType
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import com.daldadex.ids.components.IdsActionDataItem

interface SaleSimulatorStrategy {
    fun apply(
        saleSimulatorRate: SaleSimulatorRate,
        hashSelectedOption: Map<ItemType, String>,
        context: Context,
        hashIdView: MutableMap<Int, View>,
        argumentVO:SaleCalculatorArgumentVO,
        listItem: MutableList<IdsActionDataItem>,
        isFocused: Boolean
    )
}
