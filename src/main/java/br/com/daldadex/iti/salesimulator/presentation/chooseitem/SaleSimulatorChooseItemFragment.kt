/*
 * Lists the options that the calculator put into argumentVO.itemsCalculatorModel, one plain row
 * each. A tap reports the row's position to the view model and records the option under the item
 * type whose title matches argumentVO.itemTitle. It then navigates back to the calculator with the
 * same VO and isUpdate true.
 */
package br.com.daldadex.iti.salesimulator.presentation.chooseitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.enums.ItemType
import br.com.daldadex.iti.salesimulator.domain.model.DataAction
import br.com.daldadex.iti.salesimulator.domain.model.ItemCalculatorModel
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import br.com.daldadex.iti.salesimulator.extensions.ctx
import br.com.daldadex.iti.salesimulator.extensions.getSaleSimulatorChooseItemViewModel
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.model.None

/**
 * The options of the calculator item that opened it (the payment methods: Pix, debit, credit). A
 * choice is kept for that item and goes back to the calculator.
 */
class SaleSimulatorChooseItemFragment : BaseComponentCoreFragment() {

    private val viewModel by lazy { getSaleSimulatorChooseItemViewModel() }
    private val args: SaleSimulatorChooseItemFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.salesimulator_fragment_choose_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argumentVO = args.argumentVO ?: SaleCalculatorArgumentVO()
        // A null list gives an empty screen.
        val options = argumentVO.itemsCalculatorModel.orEmpty()
        // The click's position indexes options, the list the rows were built from, so row and
        // option line up.
        view.findViewById<RecyclerView>(R.id.rvChooseItemSimulator).adapter =
            IdsActionListAdapter(options.map { DataAction(item = None(it.item)) }) { _, position ->
                onItemChosen(argumentVO, options[position], position)
            }
        viewModel.trackChooseItem()
    }

    private fun onItemChosen(argumentVO: SaleCalculatorArgumentVO, option: ItemCalculatorModel, position: Int) {
        viewModel.selectSimulator(position)
        // Matches the same getTitle text the calculator stored as itemTitle. If no type matches,
        // nothing is stored but the screen still navigates back.
        ItemType.values().find { it.getTitle(ctx()) == argumentVO.itemTitle }?.let {
            argumentVO.hashMapItemSelected[it] = option.item
        }
        // True is isUpdate, so the calculator restores the sale amount on arrival.
        findNavController().navigate(SaleSimulatorChooseItemFragmentDirections.actionChooseItemToCalculator(argumentVO, true))
    }
}
