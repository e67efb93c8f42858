/*
 * Drives the calculator from two view model streams, fees and calculator items, plus what the user
 * types in the two currency inputs. Each update refills the rate labels or rebuilds the rows, then
 * reruns the strategies, which wait until both streams have arrived. The strategies read and write
 * the inputs, the rows and argumentVO. The fragment then copies the input amounts back into
 * argumentVO and redraws the rows. A row tap stores that row's title and options in argumentVO
 * before navigating.
 */
package br.com.daldadex.iti.salesimulator.presentation.calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.enums.ItemType
import br.com.daldadex.iti.salesimulator.domain.model.CalculatorModel
import br.com.daldadex.iti.salesimulator.domain.model.DataAction
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import br.com.daldadex.iti.salesimulator.extensions.addTextWatcher
import br.com.daldadex.iti.salesimulator.extensions.ctx
import br.com.daldadex.iti.salesimulator.extensions.fillRateTexts
import br.com.daldadex.iti.salesimulator.extensions.getSaleSimulatorCalculatorViewModel
import br.com.daldadex.iti.salesimulator.extensions.replaceAll
import br.com.daldadex.iti.salesimulator.extensions.setSimulatorAmount
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.model.None

/**
 * The simulator's calculator screen in its plainest form: the sale and receive inputs, the rate
 * labels of the fees the view model fetches, the observation and the items (payment method, type
 * of sale, installments) with the values their strategies compute for the typed amount. A tap on
 * an item opens its next screen.
 */
class SaleSimulatorCalculatorFragment : BaseComponentCoreFragment() {

    private val viewModel by lazy { getSaleSimulatorCalculatorViewModel() }

    /** The choices made so far; the choose-item and installments screens hand it back with isUpdate. */
    private val argumentVO by lazy {
        // Lazy, so the strategies, observers and taps share one object for the fragment's
        // lifetime; with no arguments a fresh VO is used.
        arguments?.getParcelable<SaleCalculatorArgumentVO>("argumentVO") ?: SaleCalculatorArgumentVO()
    }
    private val isUpdate by lazy { arguments?.getBoolean("isUpdate") == true }

    /**
     * The rows the strategies edit and showItems draws; as a val it is refilled, never reassigned.
     */
    private val listItem = mutableListOf<IdsActionDataItem>()
    private lateinit var hashIdView: MutableMap<Int, View>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.salesimulator_fragment_calculator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hashIdView = listOf(
            R.id.inpSaleValueSimulator,
            R.id.inpSaleReceiveSimulator,
            R.id.lblRateSimulator,
            R.id.lblTitleObservation,
            R.id.ids_icon_base_medium
        ).associateWith { view.findViewById<View>(it) }.toMutableMap()
        // Restores the sale amount before the watchers exist; valueSale is the text
        // applyStrategies stored, e.g. "150.0" becomes 150.0.
        if (isUpdate) hashIdView.setSimulatorAmount(true, argumentVO.valueSale.toDouble())
        listOf(R.id.inpSaleValueSimulator, R.id.inpSaleReceiveSimulator).forEach { id ->
            val input = hashIdView[id] as IdsInputCurrency
            // Only what the user types counts: the strategies also write the other input.
            input.addTextWatcher(afterChanged = { if (input.hasFocus()) onAmountTyped(input) })
        }
        viewModel.rate.observe(viewLifecycleOwner) { rate ->
            rate.rateInfo.labels.fillRateTexts(hashIdView)
            applyStrategies(isUpdate)
        }
        // The model is kept in argumentVO with the choices; the rows are drawn before the
        // strategies run, so they show even while the fees are missing.
        viewModel.items.observe(viewLifecycleOwner) { model ->
            argumentVO.calculatorModel = model
            listItem.replaceAll(model.toItems())
            showItems()
            applyStrategies(isUpdate)
        }
        // Both fetches run side by side and either may land first.
        viewModel.trackScreen()
        viewModel.fetchRate()
        viewModel.fetchItemsCalculator()
    }

    private fun CalculatorModel.toItems(): List<IdsActionDataItem> = ItemType.values().map { itemType ->
        val items = when (itemType) {
            ItemType.ITEM_PAYMENT_METHOD -> paymentMethods
            ItemType.ITEM_TYPE_OF_SALE -> bankAccountOptions
            ItemType.ITEM_INSTALLMENTS -> null
        }
        val title = itemType.getTitle(ctx())
        // A choice kept by the choose-item screen wins, otherwise the first option: with no choice
        // and options Pix, debit, credit the row shows Pix. Installments have no options, so
        // without a choice their subtitle is null.
        val subtitle = argumentVO.hashMapItemSelected[itemType] ?: items?.firstOrNull()?.item
        DataAction(item = None(title, subText = subtitle), items = items, title = title, itemType = itemType)
    }

    private fun onAmountTyped(input: IdsInputCurrency) {
        val value = input.getDecimalValue().toString()
        // Both keys get the same pair of typed amount text and input id.
        argumentVO.lastValueInsertedHashMap = hashMapOf(
            "KEY_LAST_VIEW_INSERTED" to hashMapOf(value to input.id),
            "KEY_LAST_VIEW_UPDATE" to hashMapOf(value to input.id)
        )
        // True only when the sale value input was typed, false for the receive input.
        applyStrategies(input.id == R.id.inpSaleValueSimulator)
    }

    /** Runs every item's strategies on the inputs and the items, once the fees and the items are in. */
    private fun applyStrategies(isFocused: Boolean) {
        // Each observer calls this again when its half arrives, so the strategies first run once
        // both are in.
        val rate = viewModel.rate.value ?: return
        if (listItem.isEmpty()) return
        ItemType.values().forEach { itemType ->
            itemType.getListStrategy().forEach {
                it.apply(rate, argumentVO.hashMapItemSelected, ctx(), hashIdView, argumentVO, listItem, isFocused)
            }
        }
        // Read back after the strategies, which may have rewritten either input; the installments
        // screen parses valueSale.
        argumentVO.valueSale = (hashIdView[R.id.inpSaleValueSimulator] as IdsInputCurrency).getDecimalValue().toString()
        argumentVO.valueReceive = (hashIdView[R.id.inpSaleReceiveSimulator] as IdsInputCurrency).getDecimalValue().toString()
        showItems()
    }

    private fun showItems() {
        // A new adapter each call, holding only visible rows; the click casts back to the
        // DataAction that toItems built.
        requireView().findViewById<RecyclerView>(R.id.rvItemsCalculatorSimulator).adapter =
            IdsActionListAdapter(listItem.filter { (it as DataAction).isVisible }) { item, _ -> onItemClick(item as DataAction) }
    }

    private fun onItemClick(item: DataAction) {
        // Taps before the fees arrive do nothing, since the directions take the rate.
        val rate = viewModel.rate.value ?: return
        // The choose-item screen finds the item type again by this title; the options become its
        // list, null for installments.
        argumentVO.itemTitle = item.title
        argumentVO.itemsCalculatorModel = item.items
        findNavController().navigate(item.itemType.getNavDirection(argumentVO, rate))
    }
}
