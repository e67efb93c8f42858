/*
 * Helpers that work on a screen's views, looked up by resource id in a Map<Int, View> and cast to
 * design-system components to set masks, text and icons, and that decide how the installments and
 * sale type action items are shown. Monetary inputs are read through normalizeNumber and compared
 * with the configured default monthly or annual rate. The reset helpers zero the sale value and
 * receive inputs. Each cast with `as` expects the id to be in the map with that component type, or
 * the call throws.
 */
package br.com.daldadex.iti.salesimulator.extensions

import android.content.Context
import android.view.View

import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.enums.ItemType
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.utils.SaleSimulatorMaskListener

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency

internal fun applySaleValueMask(limit: Double, hashIdView: Map<Int, View>) {
    (hashIdView[R.id.inpSaleValueSimulator] as IdsInputCurrency).setOnMaskErrorListener(
        SaleSimulatorMaskListener(
            limit
        )
    )
}

/**
 * Only the first value of the last-inserted map is compared, and a HashMap's iteration order
 * decides which entry that is; an empty map makes first() throw NoSuchElementException.
 */
internal fun Map<Int, View>.isSaleValueLastInserted(
    hashMapLastInserted: HashMap<String, Int>
): Boolean = this[R.id.inpSaleValueSimulator]?.id == hashMapLastInserted.values.first()


internal fun Map<Int, View>.setObservation(
    observationText: String,
    observationIcon: String
) {
    (this[R.id.lblTitleObservation] as IdsText).text = observationText
    (this[R.id.ids_icon_base_medium] as IdsIcon).setIcon(observationIcon)

}

/**
 * An id missing from the receiver gives null, so the result is false unless forceUpdate is set.
 */
internal fun Map<Int, View>.isLastUpdatedFocused(
    hashMapLastUpdate: HashMap<String, Int>,
    forceUpdate: Boolean
): Boolean = this[hashMapLastUpdate.values.first()]?.hasFocus() == true || forceUpdate


internal fun Context.updateInstallmentItems(
    argumentVO: SaleCalculatorArgumentVO,
    listItem: MutableList<IdsActionDataItem>,
    linkUrl: String? = null,
): Boolean {
    // Both checks run before they are combined
    val hasCreditItem = listItem
        .hasSubTitle(this.getString(R.string.salesimulator_credit))
    val isEligible = argumentVO.isInstallmentsEligible()
    // The item is editable only when the list has a credit entry and the sale value is at least
    // 10, so a sale value that normalizes to 9.99 makes this false even with credit present.
    val canDisplayInstallmentItem = hasCreditItem && isEligible

    // Both branches set the same label and linkUrl; only the obscure and editable flags follow the
    // check.
    if (canDisplayInstallmentItem) {
        listItem.updateItem(
            label = ItemType.ITEM_INSTALLMENTS.getTitle(this),
            subLabel = linkUrl,
            obscure = true,
            editable = true
        )
    } else {
        listItem.updateItem(
            label = ItemType.ITEM_INSTALLMENTS.getTitle(this),
            subLabel = linkUrl,
            obscure = false,
            editable = false
        )
    }
    // The caller gets the same flag that chose the branch.
    return canDisplayInstallmentItem
}


internal fun SaleCalculatorArgumentVO.isInstallmentsEligible(): Boolean {
    return this.valueSale.normalizeNumber().trim().toDouble() >= 10.0
}

internal fun Map<Int, View>.resetInputsForMonthlyRate(
    saleSimulatorRate: SaleSimulatorRate,
    doResetValue: Boolean
) {
    (this[R.id.inpSaleValueSimulator] as IdsInputCurrency).run {
        // If the sale value is above the monthly rate and a reset is requested, both the sale
        // value and the receive input are set to 0.0.
        val (editText, shouldResetValue) =
            compareInputValue(saleSimulatorRate.defaultRates.monthly, this)
        if (doResetValue && shouldResetValue) {
            editText.setText(0.0.toString())
            (this@resetInputsForMonthlyRate[R.id.inpSaleReceiveSimulator] as IdsInputCurrency)
                .setText(0.0.toString())
        }
    }

    (this[R.id.inpSaleReceiveSimulator] as IdsInputCurrency).run {
        // The receive input is checked on its own, so it is zeroed even when the sale value was
        // within the rate.
        val (editText, shouldResetValue) =
            compareInputValue(saleSimulatorRate.defaultRates.monthly, this)
        if (doResetValue && shouldResetValue) {
            editText.setText(0.0.toString())
        }
    }
}

internal fun Map<Int, View>.compareInputValue(
    configuredRateValue: Double,
    view: IdsInputCurrency
): Pair<IdsInputCurrency, Boolean> {
    val valueInput = view.text.normalizeNumber().trim().toDouble()
    // The comparison is strict: with a rate of 5.0, an input of 5.0 gives false and is not reset.
    return view to (valueInput > configuredRateValue)
}

internal fun Map<Int, View>.resetInputsForAnnualRate(
    saleSimulatorRate: SaleSimulatorRate,
    doResetValue: Boolean
) {
    (this[R.id.inpSaleValueSimulator] as IdsInputCurrency).run {
        // Same steps as the monthly reset, compared against the annual rate instead.
        val (editText, shouldResetValue) =
            compareInputValue(saleSimulatorRate.defaultRates.annual, this)
        if (doResetValue && shouldResetValue) {
            editText.setText(0.0.toString())
            (this@resetInputsForAnnualRate[R.id.inpSaleReceiveSimulator] as IdsInputCurrency)
                .setText(0.0.toString())
        }
    }

    (this[R.id.inpSaleReceiveSimulator] as IdsInputCurrency).run {
        val (editText, shouldResetValue) =
            compareInputValue(saleSimulatorRate.defaultRates.annual, this)
        if (doResetValue && shouldResetValue) {
            editText.setText(0.0.toString())
        }
    }
}


internal fun Context.updateSaleTypeItem(listItem: MutableList<IdsActionDataItem>) {
    // takeIf passes only true, so the sale type item is changed only when the list has a Pix entry
    // and is left untouched otherwise.
    listItem.hasPix(this).takeIf { it }?.let {
        listItem.updateItem(
            label = ItemType.ITEM_TYPE_OF_SALE.getTitle(this),
            editable = true,
            obscure = true,
            subLabel = getString(R.string.salesimulator_sale_link)
        )
    }
}


internal fun removeLastDigit(hashIdView: Map<Int, View>, resetSaleValue: Boolean) {
    (hashIdView[R.id.inpSaleReceiveSimulator] as IdsInputCurrency)
        .run {
            // Drops the last character of the receive input; empty text would give endIndex -1 and
            // throw StringIndexOutOfBoundsException.
            setText(
                text.substring(
                    startIndex = 0,
                    endIndex = text.length - 1
                )
            )
        }

    // The sale value is zeroed only when the caller asks for it.
    if (resetSaleValue) {
        (hashIdView[R.id.inpSaleValueSimulator] as IdsInputCurrency)
            .apply {
                setText(0.0.toString())
            }
    }
}
