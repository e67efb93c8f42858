/*
 * Applies the debit payment option to the simulator only when the item list contains the debit
 * entry, and otherwise leaves everything unchanged. It first recomputes the debit amount with the
 * default annual rate, then fills the rate labels and refreshes the sale type item. Next it stores
 * a one-installment option built from the current inputs and sets the observation from the debit
 * card deadline. Finally it resets the rate inputs chosen by the item list. The stored option
 * replaces argumentVO.installmentOption, which InstallmentStrategy and CreditStrategy read.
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
import java.math.BigDecimal

class DebitStrategy : SaleSimulatorStrategy {


    override fun apply(
        saleSimulatorRate: SaleSimulatorRate,
        hashSelectedOption: Map<ItemType, String>,
        context: Context,
        hashIdView: MutableMap<Int, View>,
        argumentVO: SaleCalculatorArgumentVO,
        listItem: MutableList<IdsActionDataItem>,
        isFocused: Boolean
    ) {
        val itemWithDebit = listItem.findItemBySubTitle(context.getString(R.string.salesimulator_debit))

        itemWithDebit?.let {
            updateDebitValue(
                argumentVO,
                hashIdView,
                saleSimulatorRate,
                isFocused
            )
            saleSimulatorRate.rateInfo.labels.fillRateTexts(hashIdView)
            context.updateSaleTypeItem(listItem)
            // Runs after updateDebitValue, so the stored option captures the inputs as they stand
            // once that step has finished.
            setSingleInstallment(hashIdView, argumentVO)
            hashIdView.setObservation(
                saleSimulatorRate.deadlineInDays.debitCard.getObservationSubtitle(context),
                context.getString(R.string.salesimulator_calculator_observation_icon)
            )
            updateRateViews(
                hashIdView,
                saleSimulatorRate,
                isFocused,
                context,
                listItem
            )
        }
    }

    /**
     * hasItTap is checked first and resets for the monthly rate. Only without it does hasSaleLink
     * reset for the annual rate, and when neither matches nothing changes.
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


    /**
     * Requires both tracking maps under these keys, or the non-null assertions throw. It only
     * recomputes when isLastUpdatedFocused accepts the last update for the current focus state.
     */
    private fun updateDebitValue(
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
            // Focused passes read the sale input. Unfocused ones parse the first key of the
            // last-inserted map, which must be non-empty and numeric.
            val saleValue =  if (isFocused){
                (hashIdView[R.id.inpSaleValueSimulator] as IdsInputCurrency).text2.normalizeNumber().trim().toDouble()
            }else{
                hashLastInsertedView.keys.first().toDouble()
            }

            val saleValueIsLastInserted = hashIdView.isSaleValueLastInserted(hashLastInsertedView)
            // The rate is added only when unfocused and the sale value was not the last inserted
            // field; otherwise it is subtracted.
            val shouldIncrement = !isFocused && !saleValueIsLastInserted

            // Unlike the credit path, debit has no per-installment lookup and uses the default
            // annual rate in both directions.
            val newDebitValue =  if (shouldIncrement){
                saleValue.applyRateIncrease(saleSimulatorRate.defaultRates.annual)
            }else{
                saleValue.applyRateDecrease(saleSimulatorRate.defaultRates.annual)
            }
            // An IndexOutOfBoundsException while writing the amount removes the last typed digit;
            // other failures are caught and not rethrown.
            runCatching {
                hashIdView.setSimulatorAmount(shouldIncrement, newDebitValue)
            }.onFailure { error ->
                if (error is IndexOutOfBoundsException) {
                    removeLastDigit(hashIdView, isFocused)
                }
            }
        }
    }

    /**
     * Records a single installment whose value is the sale input's number and whose tax is the
     * receive input's number. Both texts must normalize to valid BigDecimal strings, or the
     * BigDecimal constructor throws NumberFormatException.
     */
    private fun setSingleInstallment(
        hashIdView: MutableMap<Int, View>,
        argumentVO: SaleCalculatorArgumentVO
    ) {
        val saleInstallmentValue =
            (hashIdView[R.id.inpSaleValueSimulator] as IdsInputCurrency).text2.normalizeNumber()
                .trim()
        val saleReceiveValue =
            (hashIdView[R.id.inpSaleReceiveSimulator] as IdsInputCurrency).text2.normalizeNumber()
                .trim()
        val receive = BigDecimal(saleReceiveValue)
        val valueAfterReduce = BigDecimal(saleInstallmentValue)
        val singleInstallmentOption = InstallmentOption(
            installments = 1,
            installmentValue = valueAfterReduce,
            installmentTax = receive
        )
        argumentVO.installmentOption = singleInstallmentOption
    }
}
