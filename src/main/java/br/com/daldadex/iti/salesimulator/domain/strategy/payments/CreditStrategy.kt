/*
 * Applies the credit payment option to the simulator only when the item list contains the credit
 * entry; otherwise apply changes nothing. The steps run in a fixed order: refresh the sale type
 * item, fill the rate labels, recompute the credit amount, reset the rate inputs chosen by the
 * item list, then set the observation from the credit card deadline. The credit amount uses either
 * the default monthly rate or a per-installment rate, depending on argumentVO.installmentOption.
 * InstallmentStrategy and DebitStrategy both overwrite that option, so its value at call time
 * decides the rate.
 */
package br.com.daldadex.iti.salesimulator.domain.strategy.payments

import android.content.Context
import android.view.View
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.enums.ItemType
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import br.com.daldadex.iti.salesimulator.domain.model.SaleSimulatorRate
import br.com.daldadex.iti.salesimulator.domain.strategy.SaleSimulatorStrategy
import br.com.daldadex.iti.salesimulator.extensions.applyRateDecrease
import br.com.daldadex.iti.salesimulator.extensions.applyRateIncrease
import br.com.daldadex.iti.salesimulator.extensions.bigDecimalToDouble
import br.com.daldadex.iti.salesimulator.extensions.fillRateTexts
import br.com.daldadex.iti.salesimulator.extensions.findItemBySubTitle
import br.com.daldadex.iti.salesimulator.extensions.getObservationSubtitle
import br.com.daldadex.iti.salesimulator.extensions.hasItTap
import br.com.daldadex.iti.salesimulator.extensions.hasSaleLink
import br.com.daldadex.iti.salesimulator.extensions.isLastUpdatedFocused
import br.com.daldadex.iti.salesimulator.extensions.isSaleValueLastInserted
import br.com.daldadex.iti.salesimulator.extensions.normalizeNumber
import br.com.daldadex.iti.salesimulator.extensions.removeLastDigit
import br.com.daldadex.iti.salesimulator.extensions.resetInputsForAnnualRate
import br.com.daldadex.iti.salesimulator.extensions.resetInputsForMonthlyRate
import br.com.daldadex.iti.salesimulator.extensions.setObservation
import br.com.daldadex.iti.salesimulator.extensions.setSimulatorAmount
import br.com.daldadex.iti.salesimulator.extensions.updateSaleTypeItem
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency

class CreditStrategy : SaleSimulatorStrategy {


    override fun apply(
        saleSimulatorRate: SaleSimulatorRate,
        hashSelectedOption: Map<ItemType, String>,
        context: Context,
        hashIdView: MutableMap<Int, View>,
        argumentVO: SaleCalculatorArgumentVO,
        listItem: MutableList<IdsActionDataItem>,
        isFocused: Boolean
    ) {
        val itemWithCredit = listItem.findItemBySubTitle(context.getString(R.string.salesimulator_credit))

        itemWithCredit?.let {
            context.updateSaleTypeItem(listItem)
            saleSimulatorRate.rateInfo.labels.fillRateTexts(hashIdView)
            updateCreditValue(
                argumentVO,
                hashIdView,
                saleSimulatorRate,
                isFocused
            )
            updateRateViews(
                hashIdView,
                saleSimulatorRate,
                isFocused,
                context,
                listItem
            )
            hashIdView.setObservation(
                saleSimulatorRate.deadlineInDays.creditCard.getObservationSubtitle(context),
                context.getString(R.string.salesimulator_calculator_observation_icon)
            )
        }
    }

    /**
     * Both tracking maps must be present under these keys, or the non-null assertions throw.
     * Nothing is recomputed unless isLastUpdatedFocused accepts the last update for the current
     * focus state.
     */
    private fun updateCreditValue(
        argumentVO: SaleCalculatorArgumentVO,
        hashIdView: MutableMap<Int, View>,
        saleSimulatorRate: SaleSimulatorRate,
        isFocused: Boolean
    ) {
        val hashLastInsertedView: HashMap<String, Int> =
            argumentVO.lastValueInsertedHashMap["KEY_LAST_VIEW_INSERTED"]!! as HashMap<String, Int>
        val hashLastUpdate: HashMap<String, Int> =
            argumentVO.lastValueInsertedHashMap["KEY_LAST_VIEW_UPDATE"]!! as HashMap<String, Int>

        if (hashIdView.isLastUpdatedFocused(hashLastUpdate,isFocused)){
            val saleValue =  if (isFocused){
                (hashIdView[R.id.inpSaleValueSimulator] as IdsInputCurrency).text2.normalizeNumber().trim().toDouble()
            }else{
                hashLastInsertedView.keys.first().toDouble()
            }

            val saleValueIsLastInserted = hashIdView.isSaleValueLastInserted(hashLastInsertedView)
            // Only an unfocused pass in which the sale value was not the last inserted field adds
            // the rate; every other case subtracts it.
            val shouldIncrement = !isFocused && !saleValueIsLastInserted

            // Use the rate of the selected installment count when one is configured
            val optionInstallmentOption = argumentVO.installmentOption
            // A missing option yields null, which falls back to the default monthly rate below,
            // and a single installment also keeps the monthly rate. For more installments, the
            // creditInstallments entry with the same count is used, and if several match the last
            // one wins. For example, a 3-installment option with a configured 3-installment rate
            // uses that rate, while a count with no entry stays on the monthly rate.
            val installmentRate = if (optionInstallmentOption == null) {
                null
            } else {
                var ratePercentage = saleSimulatorRate.defaultRates.monthly
                if (optionInstallmentOption.installments > 1) {
                    saleSimulatorRate.creditInstallments.forEach { item ->
                        if (optionInstallmentOption.installments == item.installments) {
                            ratePercentage = item.installmentRate.bigDecimalToDouble()
                        }
                    }
                }
                ratePercentage
            }

            val newCreditValue =  if (shouldIncrement){
                saleValue.applyRateIncrease(installmentRate ?: saleSimulatorRate.defaultRates.monthly)
            }else{
                 saleValue.applyRateDecrease(installmentRate ?: saleSimulatorRate.defaultRates.monthly)
            }
            // An IndexOutOfBoundsException from writing the amount removes the last typed digit
            // instead; any other failure is caught and dropped without being rethrown.
            runCatching {
                hashIdView.setSimulatorAmount(shouldIncrement, newCreditValue)
            }.onFailure { error ->
                if (error is IndexOutOfBoundsException) {
                    removeLastDigit(hashIdView, isFocused)
                }
            }
        }
    }

    /**
     * hasItTap is checked first and resets the inputs for the monthly rate. Only without it does
     * hasSaleLink reset them for the annual rate, and when neither matches no input is reset.
     */
    private fun updateRateViews(
        hashIdView: MutableMap<Int, View>,
        saleSimulatorRate: SaleSimulatorRate,
        isFocused: Boolean,
        context: Context,
        listItem: MutableList<IdsActionDataItem>
    ) {
        if (listItem.hasItTap(context)) {
            hashIdView.resetInputsForMonthlyRate(
                saleSimulatorRate,
                isFocused
            )
        } else if (listItem.hasSaleLink(context)) {
            hashIdView.resetInputsForAnnualRate(saleSimulatorRate, isFocused)
        }
    }
}
