/*
 * Shows a loading screen while a cancellation request for one contract runs, then acts on the
 * answer. The contract id arrives in the intent built by newIntent. The view model runs the
 * request and publishes a state to contractLiveData, and the observer routes that state. A bank
 * slip answer opens the bank slip screen, and an out-of-service answer hands the renegotiation
 * hours back to the caller and closes. Failures are tracked and shown as error screens.
 */
package br.com.daldadex.iti.feature.ui.cancellation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.customviews.iconitau.AfterSalesButtonIcon
import br.com.daldadex.iti.feature.data.model.enum_.CancellationAction
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.feature.ui.AfterSalesBaseLoadingActivity
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipNavigateBack
import br.com.daldadex.iti.feature.ui.error.globals.GlobalErrors
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isInternetError
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class AfterSalesLoadingCancellationActivity :
    AfterSalesBaseLoadingActivity(R.layout.after_sales_activity_loading_layout) {

    private val viewModel: AfterSalesLoadingCancellationViewModel by viewModel()
    private val cancellationTracker: AfterSalesCancellationTracker by inject()
    private val routes: AfterSalesRoutes by inject()
    /**
     * Falls back to 0 when the intent has no id, so a launch not made through newIntent still
     * sends a request, with id 0.
     */
    private val contractId: Long by lazy { intent.getLongExtra(ARGS_CONTRACT_ID, 0) }
    /**
     * Lazy, so the view lookup waits until first use, which is in init after super.onCreate.
     */
    private val btCloseLoading: AfterSalesButtonIcon by lazy { findViewById<AfterSalesButtonIcon>(R.id.btCloseLoading) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setCloseButtonListener()
        // The request starts before the observer is attached. LiveData keeps its latest value and
        // delivers it to a new observer, so a result that arrives first is not lost.
        loadContract()
        observeContract()
    }

    private fun setCloseButtonListener() {
        btCloseLoading.setOnClickListener { onCloseClicked(it) }
    }

    private fun loadContract() {
        viewModel.loadContract(contractId)
    }

    private fun observeContract() {
        viewModel.contractLiveData.observeNonNull(this) {
            // Any state other than success or error is handled as an API error.
            when (it) {
                is StateSuccess -> handleContract(it.data)
                is StateError -> handleError(it.error)
                else -> showApiError()
            }
        }
    }

    private fun onCloseClicked(v: View) {
        finish()
    }

    private fun handleContract(vo: CancellationContractVO) {
        // Actions other than the two below return without closing, so the loading screen stays up.
        when (vo.action) {
            // When bankSlipVO is null, nothing happens and the screen stays open.
            CancellationAction.HAS_BANKSLIP -> vo.bankSlipVO?.let { openBankSlip(it) }
            CancellationAction.OUT_OF_SERVICE -> {
                val intentResult = Intent().apply {
                    putExtra("START_RENEGOTIATION_HOUR", vo.startRenegotiationHour)
                    putExtra("STOP_RENEGOTIATION_HOUR", vo.stopRenegotiationHour)
                }

                // Returns result code 53361 with both hours, either of which may be null, and then
                // closes.
                setResult(53361, intentResult)
                finish()
            }
            else -> return
        }
    }

    private fun openBankSlip(vo: BankSlipVO) {
        // The slip is copied with the cancellation title, and back navigation is set to the
        // contract home.
        startActivity(
            routes.createBankSlipCancellationIntent(
                this,
                vo.copy(title = getString(R.string.after_sales_cancellation_bankslip_title)),
                AfterSalesBankSlipNavigateBack.TO_CONTRACT_HOME
            )
        )
    }

    private fun handleError(e: Throwable) {
        when {
            e.isInternetError() -> showInternetError()
            else -> showApiError()
        }
    }

    private fun showInternetError() {
        cancellationTracker.trackInternetError()
        // The retry action calls loadContract again, and its result reaches the same observer
        // registered in init.
        GlobalErrors.showNetworkError(this) { loadContract() }
    }

    private fun showApiError() {
        cancellationTracker.trackApiError()
        GlobalErrors.showGenericError(this)
    }

    companion object {

        private const val ARGS_CONTRACT_ID = "ARGS_CONTRACT_ID"

        /**
         * Puts the contract id under ARGS_CONTRACT_ID, the key that contractId reads.
         */
        fun newIntent(context: Context, contractId: Long): Intent {
            return Intent(context, AfterSalesLoadingCancellationActivity::class.java).apply {
                putExtra(ARGS_CONTRACT_ID, contractId)
            }
        }

    }

}
