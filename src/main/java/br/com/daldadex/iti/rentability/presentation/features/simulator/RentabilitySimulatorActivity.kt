/*
 * Runs the yield simulator screen. onCreate tracks the page, attaches the observers, wires the
 * buttons, feeds typed amounts into initialAmountLive through a money watcher and then fetches the
 * simulator data. A success asks the view model to populate its fields, and each field's LiveData
 * updates one view. Any change of initial amount, contribution or time launches a new estimate in
 * the lifecycle scope. An error goes to rentabilityError, whose result closes the screen or
 * fetches again.
 */
package br.com.daldadex.iti.rentability.presentation.features.simulator

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.rentability.R
import br.com.daldadex.iti.rentability.analytics.RentabilitySimulatorAnalytics
import br.com.daldadex.iti.rentability.data.mapper.RentabilitySimulatorTreeMapper
import br.com.daldadex.iti.rentability.di.RentabilityKoinComponent
import br.com.daldadex.iti.rentability.navigation.RentabilityError
import br.com.daldadex.iti.rentability.navigation.openAddMoneyMain
import br.com.daldadex.iti.rentability.presentation.components.simulator.MoneyTextWatcher
import br.com.daldadex.iti.rentability.presentation.customviews.simulator.PlusMinusButton
import br.com.daldadex.iti.rentability.presentation.extensions.registerErrorResult
import br.com.daldadex.iti.rentability.presentation.features.simulator.viewmodel.RentabilitySimulatorViewModel
import br.com.daldadex.iti.rentability.utils.StateError
import br.com.daldadex.iti.rentability.utils.StateSuccess
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import com.elrerix.itibutton.ItiButton
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The yield simulator: an initial amount, a monthly contribution and a time, and what they would
 * yield; its tree button opens the simulation over three, six and twelve months.
 */
class RentabilitySimulatorActivity :
    BaseComponentCoreActivity(R.layout.activity_rentability_simulator), RentabilityKoinComponent {

    private val viewModel: RentabilitySimulatorViewModel by viewModel()
    private val rentabilityError: RentabilityError by inject()
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) }

    private val txtTitle: TextView by lazy { findViewById(R.id.rentability_simulator_txt_title) }
    private val txtDescription: TextView by lazy { findViewById(R.id.rentability_simulator_txt_description) }
    private val edtInitialAmount: EditText by lazy { findViewById(R.id.rentability_simulator_edt_initial_amount) }
    private val txtContribution: TextView by lazy { findViewById(R.id.rentability_simulator_txt_contribution) }
    private val contributionButtons: PlusMinusButton by lazy { findViewById(R.id.rentability_simulator_contribution_buttons) }
    private val txtTime: TextView by lazy { findViewById(R.id.rentability_simulator_txt_time) }
    private val timeButtons: PlusMinusButton by lazy { findViewById(R.id.rentability_simulator_time_buttons) }
    private val txtResult: TextView by lazy { findViewById(R.id.rentability_simulator_txt_result) }
    private val btnTree: ItiButton by lazy { findViewById(R.id.rentability_simulator_btn_tree) }
    private val btnCashin: ItiButton by lazy { findViewById(R.id.rentability_simulator_btn_cashin) }

    private val errorLauncher = registerErrorResult(
        close = { finish() },
        retry = { viewModel.fetchRentabilitySimulator() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.track(RentabilitySimulatorAnalytics.getSimulatorState())
        observeViewModel()
        setupButtons()
        // The watcher writes the typed value into initialAmountLive, whose observer below copies
        // it to initialAmount and starts a new estimate.
        edtInitialAmount.addTextChangedListener(MoneyTextWatcher(edtInitialAmount, viewModel.initialAmountLive))
        viewModel.fetchRentabilitySimulator()
    }

    private fun observeViewModel() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is StateSuccess -> viewModel.populateFields()
                is StateError -> rentabilityError.launchError(
                    errorLauncher,
                    rentabilityError.toHandleError(this, state.error)
                )
                else -> Unit
            }
        }
        viewModel.title.observe(this) { txtTitle.text = it }
        viewModel.description.observe(this) { txtDescription.text = it }
        viewModel.subtitle.observe(this) { btnCashin.text = it }
        // The amount is copied into the plain initialAmount field before the estimate is launched.
        viewModel.initialAmountLive.observe(this) {
            viewModel.initialAmount = it
            estimate()
        }
        viewModel.contributionLive.observe(this) {
            txtContribution.text = it.formatCurrency()
            estimate()
        }
        viewModel.timeValueLive.observe(this) { estimate() }
        viewModel.summary.observe(this) { txtTime.text = it }
        viewModel.highlight.observe(this) { txtResult.text = it }
    }

    private fun setupButtons() {
        contributionButtons.setOnClickPlusCallback { viewModel.increaseContribution() }
        contributionButtons.setOnClickMinusCallback { viewModel.decreaseContribution() }
        // A step is taken only when clamping the next value still changes it, so at the upper
        // bound a tap does nothing. For example, with a bound of 12 and timeValue 12, 13 clamps to
        // 12, which is not greater than 12, so no increment happens.
        timeButtons.setOnClickPlusCallback {
            if (viewModel.clampTimeValue(viewModel.timeValue + 1) > viewModel.timeValue) viewModel.incrementTimeValue()
        }
        timeButtons.setOnClickMinusCallback {
            // The same check at the lower bound: the decrement happens only when the clamped value
            // is below the current one.
            if (viewModel.clampTimeValue(viewModel.timeValue - 1) < viewModel.timeValue) viewModel.decrementTimeValue()
        }
        // The tree screen gets the current simulation, mapped to a tree item, under the key
        // rentability_tree_data; the receiving side must look it up with that same string.
        btnTree.setOnClickListener {
            analytics.track(RentabilitySimulatorAnalytics.getApproxValueInfoAction())
            startActivity(
                Intent(this, RentabilitySimulatorTreeActivity::class.java).putExtra(
                    "rentability_tree_data",
                    RentabilitySimulatorTreeMapper.toTreeItem(viewModel.simulatorV0)
                )
            )
        }
        btnCashin.setOnClickListener {
            analytics.track(RentabilitySimulatorAnalytics.getPutMoneyApproxAction())
            openAddMoneyMain()
        }
    }

    /**
     * Each call starts its own coroutine tied to the activity's lifecycle scope, so it is
     * cancelled when the activity is destroyed.
     */
    private fun estimate() {
        lifecycleScope.launch { viewModel.getRentabilityEstimate() }
    }
}
