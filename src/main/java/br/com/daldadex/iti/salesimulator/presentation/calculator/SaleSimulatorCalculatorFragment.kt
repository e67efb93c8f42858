package br.com.daldadex.iti.salesimulator.presentation.calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.extensions.fillRateTexts
import br.com.daldadex.iti.salesimulator.extensions.getSaleSimulatorCalculatorViewModel
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment

/**
 * The simulator's calculator screen in its plainest form: the sale and receive inputs, the rate
 * labels of the fees the view model fetches and the observation.
 */
class SaleSimulatorCalculatorFragment : BaseComponentCoreFragment() {

    private val viewModel by lazy { getSaleSimulatorCalculatorViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.salesimulator_fragment_calculator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hashIdView = listOf(
            R.id.inpSaleValueSimulator,
            R.id.inpSaleReceiveSimulator,
            R.id.lblRateSimulator,
            R.id.lblTitleObservation,
            R.id.ids_icon_base_medium
        ).associateWith { view.findViewById<View>(it) }
        viewModel.rate.observe(viewLifecycleOwner) { rate ->
            rate.rateInfo.labels.fillRateTexts(hashIdView)
        }
        viewModel.trackScreen()
        viewModel.fetchRate()
    }
}
