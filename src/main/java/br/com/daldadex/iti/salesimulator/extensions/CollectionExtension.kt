/*
 * Extension functions that look up and update lists of IdsActionDataItem rows by the label or
 * subtitle of each row's data item view, often against localized strings read from a Context.
 * Further helpers cover calculator model lists, swapping the contents of a mutable list, and
 * writing amounts into currency inputs held in a view map keyed by view id. The functions keep no
 * state of their own. Most lookups return the first match or null. The resolve functions build on
 * the single-field searches.
 */
package br.com.daldadex.iti.salesimulator.extensions

import android.content.Context
import android.view.View
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.enums.ExternalNavigationType
import br.com.daldadex.iti.salesimulator.domain.enums.ItemType
import br.com.daldadex.iti.salesimulator.domain.enums.PaymentMethodEnum
import br.com.daldadex.iti.salesimulator.domain.model.DataAction
import br.com.daldadex.iti.salesimulator.domain.model.ItemCalculatorModel
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency

/**
 * Scans positions in order and returns the first index whose item label equals the argument, or
 * null when none matches.
 */
fun List<IdsActionDataItem>.indexOfSubTitle(label: String): Int? {
    return indices.find { this[it].getDataItemView().label == label }
}

fun List<IdsActionDataItem>.findItemBySubTitle(subTitle: String): IdsActionDataItem? {
    return this.find { it.getDataItemView().subtitle == subTitle }
}

fun List<IdsActionDataItem>.findItemByLabel(label: String): IdsActionDataItem? {
    return this.find { it.getDataItemView().label == label }
}

fun List<IdsActionDataItem>.hasSubTitle(subTitle: String): Boolean {
    return this.any { it.getDataItemView().subtitle == subTitle }
}

/**
 * Reads the localized name once before the scan, then reports whether any row's subtitle equals
 * it; an empty list gives false.
 */
fun List<IdsActionDataItem>.hasSaleLink(context: Context): Boolean {
    val saleName = context.getString(R.string.salesimulator_sale_link)
    return this.any { it.getDataItemView().subtitle == saleName }
}

fun List<IdsActionDataItem>.hasItTap(context: Context): Boolean {
    val itTapName = context.getString(R.string.salesimulator_it_tap)
    return this.any { it.getDataItemView().subtitle == itTapName }
}

fun List<IdsActionDataItem>.hasPix(context: Context): Boolean {
    val pixName = context.getString(R.string.salesimulator_pix)
    return this.any { it.getDataItemView().subtitle == pixName }
}

/**
 * Returns null and leaves the list untouched when no row's label matches; otherwise it swaps in a
 * rebuilt item at that position and returns the index.
 */
fun MutableList<IdsActionDataItem>.updateItem(
    label: String, subLabel: String?, obscure: Boolean?, editable: Boolean?
): Int? {
    val index = indexOfSubTitle(label) ?: return null
    this[index] = (this[index] as DataAction).toIdsActionDataItem(subLabel, obscure, editable)
    return index
}

/**
 * Clearing before adding leaves the list holding exactly the given items, in their order.
 */
fun <T> MutableList<T>.replaceAll(listItems: List<T>) {
    clear()
    addAll(listItems)
}

fun List<ItemCalculatorModel>.findItemAfter(model: ItemCalculatorModel?) =
    model?.let { getOrNull(indexOf(it)) } ?: getOrNull(-1)

// Returns the last matching model; failures while iterating are ignored.
fun List<ItemCalculatorModel>.findModelByTitle(subTitle: String): ItemCalculatorModel? {
    var model: ItemCalculatorModel? = null
    runCatching {
        for (item in this) {
            if (item.item == subTitle) {
                model = item
            }
        }
    }
    return model
}

/**
 * True writes the formatted value into the sale value input, false into the receive input; the
 * view must be present under that id.
 */
fun Map<Int, View>.setSimulatorAmount(isAmount: Boolean, value: Double) {
    if (isAmount) {
        (this[R.id.inpSaleValueSimulator] as IdsInputCurrency).setText(value.toMonetaryString())
    } else {
        (this[R.id.inpSaleReceiveSimulator] as IdsInputCurrency).setText(value.toMonetaryString())
    }
}

/**
 * Tries the row whose subtitle is the localized Pix name first. Failing that, it converts the
 * subtitle of the row whose label is the sale-type title. It gives null when neither yields a
 * type.
 */
fun List<IdsActionDataItem>.resolveNavigationType(context: Context): ExternalNavigationType? {
    val pixName = context.getString(R.string.salesimulator_pix)
    return findItemBySubTitle(pixName)?.getDataItemView()?.subtitle?.toExternalNavigationType(
        context
    ) ?: indexOfSubTitle(ItemType.ITEM_TYPE_OF_SALE.getTitle(context))?.let {
        this[it].getDataItemView().subtitle?.toExternalNavigationType(context)
    }
}

/**
 * Any row with the localized credit subtitle selects credit; every other case, including an empty
 * list, selects debit.
 */
fun List<IdsActionDataItem>.resolvePaymentMethod(context: Context): String {
    val creditName = context.getString(R.string.salesimulator_credit)
    return if (this.hasSubTitle(creditName))
        PaymentMethodEnum.CREDIT.value
    else
        PaymentMethodEnum.DEBIT.value
}
