/*
 * Applies the Pix payment option to the sale simulator, but only when the list already holds an
 * item whose subtitle is the Pix string. apply runs its steps in order: it recomputes one of the
 * amounts from the annual default rate, shows the monthly default rate, marks the type-of-sale
 * item as Pix, stores a single-installment option built from the two currency inputs, and sets the
 * Pix deadline observation. Views are shared through hashIdView, keyed by resource id. The
 * installment option reads the inputs only after updateInstallmentValues has run.
 */
package br.com.daldadex.iti.salesimulator.domain.strategy.payments

import android.content.Context
import android.view.View

import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.enums.ItemType
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.domain.strategy.SaleSimulatorStrategy
import br.com.daldadex.iti.salesimulator.extensions.applyRateDecrease
import br.com.daldadex.iti.salesimulator.extensions.applyRateIncrease
import br.com.daldadex.iti.salesimulator.extensions.findItemBySubTitle
import br.com.daldadex.iti.salesimulator.extensions.getObservationSubtitle
import br.com.daldadex.iti.salesimulator.extensions.isLastUpdatedFocused
import br.com.daldadex.iti.salesimulator.extensions.isSaleValueLastInserted
import br.com.daldadex.iti.salesimulator.extensions.normalizeNumber
import br.com.daldadex.iti.salesimulator.extensions.removeLastDigit
import br.com.daldadex.iti.salesimulator.extensions.setObservation
import br.com.daldadex.iti.salesimulator.extensions.setSimulatorAmount
import br.com.daldadex.iti.salesimulator.extensions.updateItem
import br.com.daldadex.iti.salesimulator.extensions.updateRateView

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency

/**
 * Holds no state of its own; everything it reads or writes goes through the arguments of apply.
 */
class PixStrategy : SaleSimulatorStrategy {

    override fun apply(
        saleSimulatorRate: SaleSimulatorRate,
        hashSelectedOption: Map<ItemType, String>,
        context: Context,
        hashIdView: MutableMap<Int, View>,
        argumentVO: SaleCalculatorArgumentVO,
        listItem: MutableList<IdsActionDataItem>,
        focused: Boolean
    ) {
        val title = context.getString(R.string.salesimulator_pix)
        // If no item has the Pix subtitle, none of the steps below run, and the views and
        // argumentVO stay as they were.
        listItem.findItemBySubTitle(title)?.let {
            updateInstallmentValues(
                argumentVO = argumentVO,
                hashIdView = hashIdView,
                saleSimulatorRate = saleSimulatorRate,
                focused = focused
            )
            hashIdView.updateRateView(saleSimulatorRate.defaultRates.monthly)
            addPixItem(context, listItem)
            addInstallmentOption(hashIdView = hashIdView, vo = argumentVO)
            hashIdView.setObservation(
                saleSimulatorRate.deadlineInDays.pix.getObservationSubtitle(context),
                context.getString(R.string.salesimulator_calculator_observation_icon)
            )
        }
    }

    /**
     * Builds a one-installment option. installmentValue comes from the sale value input and
     * installmentTax from the receive input, both normalized and trimmed first; toBigDecimal
     * throws NumberFormatException when that text is not a number, for example when it is empty.
     */
    private fun addInstallmentOption(hashIdView: Map<Int, View>, vo: SaleCalculatorArgumentVO) {
        val inpSaleValue = (hashIdView[R.id.inpSaleValueSimulator] as IdsInputCurrency)
        val saleValue = inpSaleValue.text.normalizeNumber().trim().toString()
        val inpSaleReceive = (hashIdView[R.id.inpSaleReceiveSimulator] as IdsInputCurrency)
        val saleReceive = inpSaleReceive.text.normalizeNumber().trim().toString()
        vo.installmentOption = InstallmentOption(
            installments = 1,
            installmentValue = saleValue.toBigDecimal(),
            installmentTax = saleReceive.toBigDecimal()
        )
    }

    private fun addPixItem(context: Context, list: MutableList<IdsActionDataItem>) {
        val title = ItemType.ITEM_TYPE_OF_SALE.getTitle(context)
        val subTitle = context.getString(R.string.salesimulator_pix)
        list.updateItem(title, subTitle, false, false)
    }

    /**
     * Recomputes one amount from the other using the annual default rate. It needs two maps inside
     * argumentVO.lastValueInsertedHashMap, and it works only when isLastUpdatedFocused allows it.
     */
    private fun updateInstallmentValues(
        argumentVO: SaleCalculatorArgumentVO,
        saleSimulatorRate: SaleSimulatorRate,
        hashIdView: Map<Int, View>,
        focused: Boolean
    ) {
        // Both keys must be present in lastValueInsertedHashMap, because !! throws otherwise.
        val hashValuesInserted =
            argumentVO.lastValueInsertedHashMap["KEY_LAST_VIEW_INSERTED"]!! as HashMap<String, Int>
        val hashLastViewInserted =
            argumentVO.lastValueInsertedHashMap["KEY_LAST_VIEW_UPDATE"]!! as HashMap<String, Int>
        // When the check fails, the method returns without touching any input.
        if (!hashIdView.isLastUpdatedFocused(hashLastViewInserted, focused)) {
            return
        }
        val initialSaleValue = if (focused) {
            val inpSaleValue = (hashIdView[R.id.inpSaleValueSimulator] as IdsInputCurrency)
            inpSaleValue.text.normalizeNumber().trim().toString().toDouble()
        } else {
            (hashValuesInserted.keys.first() as String).toDouble()
        }
        val isLastInsertedReceived = hashIdView.isSaleValueLastInserted(hashValuesInserted)
        // A rate increase is used only when not focused and isSaleValueLastInserted is false.
        // Focused gives a decrease, and so does not focused with the sale value inserted last.
        val isMonthly = (!focused && !isLastInsertedReceived)
        val value = if (isMonthly) {
            initialSaleValue.applyRateIncrease(saleSimulatorRate.defaultRates.annual)
        } else {
            initialSaleValue.applyRateDecrease(saleSimulatorRate.defaultRates.annual)
        }
        // An amount that does not fit the inputs drops the last typed digit
        runCatching {
            hashIdView.setSimulatorAmount(isMonthly, value)
        }.onFailure {
            // Any other failure is caught by runCatching and ignored, so the inputs stay
            // unchanged.
            if (it is IndexOutOfBoundsException) {
                removeLastDigit(hashIdView, focused)
            }
        }
    }
}
