/*
 * Runs the overdue renegotiation through the view model. onCreate wires the buttons, subscribes to
 * every LiveData and then requests the simulation for the contract id from the intent. The loading
 * result leads to one of four outcomes: return the hours to the caller, show the can't-renegotiate
 * screen, open an existing bank slip, or hand the simulations to the view model, which publishes
 * the selected one and whether previous and next are enabled. Confirm sends the stored journeyId,
 * and errors from either call show the shared dialogs with a retry of that same call.
 */
package br.com.daldadex.iti.feature.ui.overdue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.feature.ui.AfterSalesBaseActivity
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipNavigateBack
import br.com.daldadex.iti.feature.ui.error.globals.GlobalErrors
import br.com.daldadex.iti.feature.ui.overdue.vo.OverduePaymentLoadingVO
import br.com.daldadex.iti.feature.ui.overdue.vo.SimulationDataVO
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * The overdue renegotiation: asks for the simulations of the contract, lets the user step through
 * them (more or fewer installments) and, on confirm, opens the overdue bank slip.
 */
class AfterSalesOverdueSimulationActivity : AfterSalesBaseActivity(R.layout.after_sales_activity_overdue_simulation) {

    private val viewModel: AfterSalesOverdueSimulationViewModel by viewModel()
    private val tracker: AfterSalesOverdueTracker by inject()
    private val routes: AfterSalesRoutes by inject()

    /**
     * Defaults to 0 when the extra is missing.
     */
    private val contractId: Long by lazy { intent.getLongExtra(ARGS_CONTRACT_ID, 0L) }
    /**
     * Falls back to TO_CONTRACT_HOME when the extra is missing or of another type. It is passed on
     * to the bank slip screen.
     */
    private val navigateBack: AfterSalesBankSlipNavigateBack by lazy {
        intent.getSerializableExtra(ARGS_NAVIGATE_BACK) as? AfterSalesBankSlipNavigateBack
            ?: AfterSalesBankSlipNavigateBack.TO_CONTRACT_HOME
    }
    /**
     * Set only when a simulation result arrives, so a confirm before that sends 0.
     */
    private var journeyId: Long = 0L

    private val tvValue: TextView by lazy { findViewById(R.id.tvOverdueSimulationValue) }
    private val tvInstallments: TextView by lazy { findViewById(R.id.tvOverdueSimulationInstallments) }
    private val btnPrevious: Button by lazy { findViewById(R.id.btnOverdueSimulationPrevious) }
    private val btnNext: Button by lazy { findViewById(R.id.btnOverdueSimulationNext) }
    private val btnConfirm: Button by lazy { findViewById(R.id.btnOverdueSimulationConfirm) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackSimulator()
        toolbar.backButton.setOnClickListener { finish() }
        // The tap is tracked before the view model changes the selection.
        btnPrevious.setOnClickListener { tracker.trackDecrease(); viewModel.selectPrevious() }
        btnNext.setOnClickListener { tracker.trackIncrease(); viewModel.selectNext() }
        btnConfirm.setOnClickListener { viewModel.effectuateOverdue(journeyId) }
        observe()
        viewModel.requestSimulation(contractId)
    }

    private fun observe() {
        viewModel.getLoadingState().observeNonNull(this) {
            when (it) {
                is StateSuccess -> handleLoading(it.data)
                is StateError -> handleError(it.error) { viewModel.requestSimulation(contractId) }
                else -> Unit
            }
        }
        // Each newly selected simulation is rendered by showSimulation.
        viewModel.selectedSimulation.observeNonNull(this, ::showSimulation)
        viewModel.previousEnabled.observeNonNull(this) { btnPrevious.isEnabled = it }
        viewModel.nextEnabled.observeNonNull(this) { btnNext.isEnabled = it }
        viewModel.getEffectuateState().observeNonNull(this) {
            when (it) {
                is StateSuccess -> openBankSlip(it.data.bankslip)
                is StateError -> handleError(it.error) { viewModel.effectuateOverdue(journeyId) }
                else -> Unit
            }
        }
    }

    private fun handleLoading(vo: OverduePaymentLoadingVO) {
        // The flags are checked in order and the first true one wins. For example, a result that
        // is both out of service and has a bank slip returns the hours and never opens the slip.
        // If no flag is set, nothing happens.
        when {
            vo.isOutOfService -> {
                // The hours go back as extras under fixed keys, using the custom result code.
                setResult(
                    RENEGOTIATION_REQUEST_CODE,
                    Intent()
                        .putExtra("START_RENEGOTIATION_HOUR", vo.startRenegotiationHour)
                        .putExtra("STOP_RENEGOTIATION_HOUR", vo.stopRenegotiationHour)
                )
                finish()
            }
            vo.isCantRenegotiate -> {
                startActivity(routes.createLoanOverdueErrorIntent(this))
                finish()
            }
            // A null bankSlip despite hasBankSlip leaves the screen as it is.
            vo.hasBankSlip -> vo.bankSlip?.let(::openBankSlip)
            vo.isSimulation -> vo.simulation?.let { simulation ->
                journeyId = simulation.journeyId
                viewModel.loadSimulations(simulation.simulations.map {
                    // Copies each API simulation into the view model's type, field by field in
                    // constructor order.
                    SimulationDataVO(it.value, it.installments, it.moratoriumCostsValue, it.fineValue, it.originalValue, it.simulationCashId)
                })
            }
        }
    }

    private fun showSimulation(simulation: SimulationDataVO) {
        tvValue.text = simulation.value.formatCurrency()
        // The count is passed twice, once to choose the plural form and once as the format
        // argument. For example, 1 picks the singular text and 12 the plural with 12 filled in.
        tvInstallments.text = resources.getQuantityString(
            R.plurals.after_sales_overdue_simulation_installments,
            simulation.installments,
            simulation.installments
        )
    }

    /**
     * Used both for a bank slip that already exists and for a successful confirm. In both cases
     * this screen finishes, so back skips it.
     */
    private fun openBankSlip(bankSlip: br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO) {
        startActivity(routes.createBankSlipOverdueIntent(this, bankSlip, navigateBack))
        finish()
    }

    /**
     * A network error offers a retry that is tracked before the failed call runs again. Any other
     * error shows the generic dialog, whose close finishes this screen.
     */
    private fun handleError(error: Throwable, retry: () -> Unit) {
        if (error.isNetworkError()) {
            tracker.trackInternetError()
            GlobalErrors.showNetworkError(this) { tracker.trackInternetErrorRetry(); retry() }
        } else {
            tracker.trackApiError()
            GlobalErrors.showGenericError(this)
        }
    }

    companion object {
        private const val ARGS_CONTRACT_ID = "ARGS_CONTRACT_ID"
        private const val ARGS_NAVIGATE_BACK = "ARGS_NAVIGATE_BACK"

        /** The result code the payment options screen reads as "renegotiation out of service". */
        private const val RENEGOTIATION_REQUEST_CODE = 6789

        /**
         * The navigate-back enum goes in as a Serializable and is read back with
         * getSerializableExtra.
         */
        fun newIntent(context: Context, contractId: Long, navigateBack: AfterSalesBankSlipNavigateBack): Intent =
            Intent(context, AfterSalesOverdueSimulationActivity::class.java)
                .putExtra(ARGS_CONTRACT_ID, contractId)
                .putExtra(ARGS_NAVIGATE_BACK, navigateBack)
    }
}
