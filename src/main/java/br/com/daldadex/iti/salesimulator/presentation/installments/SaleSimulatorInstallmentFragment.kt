/*
 * Asks the view model for the installment options of the sale amount at the fees the calculator
 * passed. The options are listed once they arrive, and each LiveData update replaces the adapter.
 * A tap tracks an event with the row's position, stores the option in argumentVO and navigates
 * back to the calculator with isUpdate true.
 */
package br.com.daldadex.iti.salesimulator.presentation.installments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.domain.model.DataAction
import br.com.daldadex.iti.salesimulator.domain.model.InstallmentOption
import br.com.daldadex.iti.salesimulator.domain.model.SaleCalculatorArgumentVO
import br.com.daldadex.iti.salesimulator.extensions.formatDouble
import br.com.daldadex.iti.salesimulator.extensions.getSaleSimulatorInstallmentViewModel
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.model.None

/**
 * The installments of the sale amount at the fees of its argument: each installment count with its
 * installment value and the net value received. A choice goes back to the calculator with it.
 */
class SaleSimulatorInstallmentFragment : BaseComponentCoreFragment() {

    private val viewModel by lazy { getSaleSimulatorInstallmentViewModel() }
    private val args: SaleSimulatorInstallmentFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.salesimulator_fragment_installments, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val argumentVO = args.argumentVO ?: SaleCalculatorArgumentVO()
        // Each update's list is captured by its own click handler, so a position always indexes
        // the list its rows came from.
        viewModel.liveData.observe(viewLifecycleOwner) { options ->
            view.findViewById<RecyclerView>(R.id.rvInstallmentsSimulator).adapter =
                IdsActionListAdapter(options.map { it.toItem() }) { _, position ->
                    onInstallmentChosen(argumentVO, options[position], position)
                }
        }
        viewModel.trackScreen()
        // valueSale is the text the calculator stored, e.g. "150.0" parses to 150.0; the rate
        // comes from the navigation arguments.
        viewModel.fetchInstallments(argumentVO.valueSale.toDouble(), args.rate)
    }

    /**
     * The label gets the count and the formatted installment value; the sub text gets the
     * formatted installmentTax as the net value.
     */
    private fun InstallmentOption.toItem() = DataAction(
        item = None(
            getString(R.string.salesimulator_installment_label, installments, installmentValue.toDouble().formatDouble()),
            subText = getString(R.string.salesimulator_installment_net, installmentTax.toDouble().formatDouble())
        )
    )

    private fun onInstallmentChosen(argumentVO: SaleCalculatorArgumentVO, option: InstallmentOption, position: Int) {
        // The position is the row's zero-based index in the list.
        viewModel.trackInstallment(INSTALLMENT_EVENT, position)
        // Overwrites any installment chosen earlier.
        argumentVO.installmentOption = option
        findNavController().navigate(SaleSimulatorInstallmentFragmentDirections.toCalculatorFragment(argumentVO, true))
    }

    private companion object {
        /** The installment event; the view model puts the installment's number in place of {INSTALLMENT}. */
        const val INSTALLMENT_EVENT = "Parcela{INSTALLMENT}Simulador"
    }
}
