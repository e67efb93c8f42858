/*
 * Shows a contract's automatic-debit details and, when the user presses the button, asks the view
 * model to turn automatic debit on, then hands the resulting payment method back to the caller.
 * onCreate reads the VO from the intent, adds one information row per factory model, wires the
 * button, starts observing the view model's liveData and sends a status-based screen event. The
 * liveData states drive the button's loading spinner. Success sets RESULT_OK with the payment
 * method and finishes, while errors open global error screens. Each step that uses the VO does
 * nothing when the VO is null.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit.information

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.LinearLayoutCompat

import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesAutomaticDebitInformationView
import br.com.daldadex.iti.feature.data.model.response.ContractStatus
import br.com.daldadex.iti.feature.ui.AfterSalesBaseLoadingActivity
import br.com.daldadex.iti.feature.ui.automaticDebit.AfterSalesAutomaticDebitTracker
import br.com.daldadex.iti.feature.ui.automaticDebit.ContractsPaymentMethodVO
import br.com.daldadex.iti.feature.ui.automaticDebit.information.factory.AfterSalesAutomaticDebitInformationFactory
import br.com.daldadex.iti.feature.ui.error.globals.GlobalErrors
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.changeStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText

import org.koin.core.component.inject

class AfterSalesAutomaticDebitInformationActivity : AfterSalesBaseLoadingActivity(R.layout.after_sales_activity_automatic_debit_information) {

    companion object {
        /**
         * The extra key must match the one read in onCreate, or the screen opens with a null VO.
         */
        fun createIntent(context: Context, automaticDebitInformationVO: AutomaticDebitInformationVO) =
            Intent(context, AfterSalesAutomaticDebitInformationActivity::class.java).apply {
                putExtra("AUTOMATIC_DEBIT_INFORMATION_VO", automaticDebitInformationVO)
            }
    }

    private var automaticDebitInformationVO: AutomaticDebitInformationVO? = null

    private val viewModel by inject<AfterSalesAutomaticDebitInformationViewModel>()
    private val informationViewLinearLayout by lazy {
        findViewById<LinearLayoutCompat>(R.id.linear_layout_view_after_sales_automatic_debit_information)
    }

    private val btnEnableAutomaticDebit by lazy {
        findViewById<IdsMainButton>(R.id.ids_main_button_after_sales_automatic_debit_information)
    }

    private val tracker by inject<AfterSalesAutomaticDebitTracker>()

    private val titleIdsNavigationHeader by lazy {
        findViewById<IdsText>(R.id.subtitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is null when the extra is missing, and then no rows are shown, no events are
        // tracked and clicks send no request.
        automaticDebitInformationVO =
            intent.getParcelableExtra("AUTOMATIC_DEBIT_INFORMATION_VO")

        setupView()
        // Observation starts before any click, so the loading state emitted on subscribe is not
        // missed.
        observeViewModel()
        trackContractStatusOnCreate()
    }

    private fun setupView() {
        changeStatusBarColor(
            color = R.color.after_sales_white_FFFFFF
        )
        populateInformation()
        setupClickListeners()
    }

    /**
     * Finishes without calling setResult, so the caller gets the default RESULT_CANCELED and no
     * payment method.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun populateInformation() {
        titleIdsNavigationHeader.setAccessibilityHeading()

        // Rows are appended in the order the factory returns them. This runs only from onCreate,
        // and calling it again would duplicate every row.
        automaticDebitInformationVO?.run {
            AfterSalesAutomaticDebitInformationFactory.createModels(
                context = this@AfterSalesAutomaticDebitInformationActivity,
                automaticDebitDataList = automaticDebitDataList
            ).forEach {
                val view = AfterSalesAutomaticDebitInformationView(informationViewLinearLayout.context)
                view.bind(it)
                informationViewLinearLayout.addView(view)
            }
        }
    }

    private fun setupClickListeners() {
        // The click first tracks the status-specific activate event and then sends the payment
        // request.
        InstrumentationCallbacks.setOnClickListenerCalled(btnEnableAutomaticDebit) {
            trackContractStatus()
            requestPayment()
        }
    }

    /**
     * Maps the status to an "activate debit" event. Statuses other than these four send nothing.
     * MAINTENANCE sends the same maintenance event as the on-create tracking.
     */
    private fun trackContractStatus() {
        automaticDebitInformationVO?.run {
            when (contractStatus) {
                ContractStatus.UP_TO_DATE -> {
                    tracker.trackActivateDebitOnTime()
                }
                ContractStatus.ON_DUE_DATE -> {
                    tracker.trackActivateDebitOnDueDate()
                }
                ContractStatus.OVERDUE -> {
                    tracker.trackActivateDebitOneInstallmentOverdue()
                }
                ContractStatus.MAINTENANCE -> {
                    tracker.trackMaintenanceError()
                }
                else -> {
                }
            }
        }
    }

    private fun requestPayment() {
        automaticDebitInformationVO?.run {
            // contractNumber may be null because the view model accepts it as optional, while
            // contractId is required.
            viewModel.postContractsPayment(contractNumber, contractId)
        }
    }

    private fun observeViewModel() {
        // Every state stops or starts the spinner. The else branch treats any other StateResponse
        // subtype as a generic error.
        viewModel.liveData.observeNonNull(lifecycleOwner = this) { state ->
            when (state) {
                is StateSuccess -> handleSuccess(state)
                is StateError -> handleError(state)
                is StateLoading -> showLoading()
                else -> showGenericError()
            }
        }
    }

    private fun handleSuccess(state: StateSuccess<ContractsPaymentMethodVO>) {
        btnEnableAutomaticDebit.setLoading(false)

        // The caller reads the payment method from the "CONTRACTS_PAYMENT_METHOD_VO" extra of the
        // RESULT_OK intent.
        Intent().apply {
            putExtra("CONTRACTS_PAYMENT_METHOD_VO", state.data)
        }.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    /**
     * This is generic so any StateError can be handled. The spinner is stopped before the error
     * screen is chosen.
     */
    private fun <T> handleError(state: StateError<T>) {
        btnEnableAutomaticDebit.setLoading(false)

        when {
            state.error.isNetworkError() -> {
                showNetworkError()
            }
            else -> {
                showGenericError()
            }
        }
    }

    private fun showNetworkError() {
        // Retry repeats the request with the same VO fields but does not send the click tracking
        // event again.
        GlobalErrors.showNetworkError(this) {
            requestPayment()
        }
    }

    private fun showLoading() {
        btnEnableAutomaticDebit.setLoading(true)
    }

    /**
     * Also reached for unrecognised liveData states, so the spinner is cleared there too.
     */
    private fun showGenericError() {
        btnEnableAutomaticDebit.setLoading(false)

        GlobalErrors.showGenericError(this)
    }

    /**
     * Uses the same status mapping as trackContractStatus but sends the on-screen "activation"
     * events instead of the click events.
     */
    private fun trackContractStatusOnCreate() {
        automaticDebitInformationVO?.run {
            when (contractStatus) {
                ContractStatus.UP_TO_DATE -> {
                    tracker.trackActivationOnTime()
                }
                ContractStatus.ON_DUE_DATE -> {
                    tracker.trackActivationOnDueDate()
                }
                ContractStatus.OVERDUE -> {
                    tracker.trackActivationOneInstallmentOverdue()
                }
                ContractStatus.MAINTENANCE -> {
                    tracker.trackMaintenanceError()
                }
                else -> {
                }
            }
        }
    }
}
