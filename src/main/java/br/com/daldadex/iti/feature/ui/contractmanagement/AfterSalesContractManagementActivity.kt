/*
 * Shows a contract's totals and next installments and wires buttons to the other after-sales
 * screens. It observes the view model's startup state before asking it to load. Each success binds
 * the values and installs every click listener, and errors pick a retry dialog or a generic one.
 * Navigation intents come from the injected routes, and tracking calls from the injected tracker.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import br.com.daldadex.iti.feature.customviews.nextInstallments.AfterSalesNextInstallmentsAdapter
import br.com.daldadex.iti.feature.customviews.nextInstallments.AfterSalesNextInstallmentsCard
import br.com.daldadex.iti.feature.customviews.utils.ViewState
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.feature.ui.AfterSalesBaseActivity
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.ContractManagementVO
import br.com.daldadex.iti.feature.ui.error.globals.GlobalErrors
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * The contract home: loads the contract (by id, or the customer's contract when no id is given)
 * and leads to its payment options, installments, summary, automatic debit and cancellation.
 */
class AfterSalesContractManagementActivity : AfterSalesBaseActivity(R.layout.after_sales_activity_contract_management) {

    private val viewModel: AfterSalesContractManagementViewModel by viewModel()
    private val tracker: AfterSalesContractManagementTracker by inject()
    private val routes: AfterSalesRoutes by inject()

    /**
     * Empty when no id extra is present, as with the one-argument newIntent; the empty string is
     * then passed to loadStartupInfo as it is.
     */
    private val contractId: String by lazy { intent.getStringExtra(ARGS_CONTRACT_ID).orEmpty() }

    /**
     * Views are found lazily on first use, after the layout is set.
     */
    private val tvTotalValue: TextView by lazy { findViewById(R.id.tvContractTotalValue) }
    private val tvPaidValue: TextView by lazy { findViewById(R.id.tvContractPaidValue) }
    private val nextInstallmentsCard: AfterSalesNextInstallmentsCard by lazy { findViewById(R.id.nextInstallmentsCard) }
    private val btnPaymentOptions: Button by lazy { findViewById(R.id.btnContractPaymentOptions) }
    private val btnPaidInstallments: Button by lazy { findViewById(R.id.btnContractPaidInstallments) }
    private val btnSummary: Button by lazy { findViewById(R.id.btnContractSummary) }
    private val btnAutomaticDebit: Button by lazy { findViewById(R.id.btnContractAutomaticDebit) }
    private val btnCancellation: Button by lazy { findViewById(R.id.btnContractCancellation) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackContractManagement()
        // The toolbar's back button only finishes this screen.
        toolbar.backButton.setOnClickListener { finish() }
        // The observer is attached before loadContract so that it receives the loading, success
        // and error states. StateLoading only shows the loading card. A success whose
        // contractManagementData is null changes nothing.
        viewModel.getStartupInfo().observeNonNull(this) {
            when (it) {
                is StateLoading -> nextInstallmentsCard.bind(AfterSalesNextInstallmentsCard.Model(ViewState.LOADING))
                is StateSuccess -> it.data.contractManagementData?.let(::bindContract)
                is StateError -> showError(it.error)
                else -> Unit
            }
        }
        // Also called again by the network error retry.
        loadContract()
    }

    private fun loadContract() {
        viewModel.loadStartupInfo(contractId)
    }

    /**
     * Runs on every success, so the texts and listeners are replaced each time the contract loads
     * again.
     */
    private fun bindContract(vo: ContractManagementVO) {
        val contract = vo.contract
        val nextInstallments = contract.nextInstallments.orEmpty()
        tvTotalValue.text = contract.totalValue.formatCurrency()
        tvPaidValue.text = contract.paidValue.formatCurrency()
        // Passes the total installment count and the count of upcoming installments listed; each
        // row's click opens that installment.
        nextInstallmentsCard.bind(
            AfterSalesNextInstallmentsCard.Model(
                ViewState.VISIBLE,
                contract.totalInstallments,
                nextInstallments.size,
                nextInstallments
            ) { openInstallment(it, vo) }
        )
        // "See all" passes the same total and upcoming list to the next installments screen.
        nextInstallmentsCard.setListener(object : AfterSalesNextInstallmentsCard.NextInstallmentsCardListener {
            override fun onSeeAllClick() {
                tracker.trackUpcomingPayments()
                startActivity(routes.createNextInstallmentsIntent(this@AfterSalesContractManagementActivity, contract.totalInstallments, nextInstallments, vo))
            }
        })
        btnPaymentOptions.setOnClickListener {
            tracker.trackPaymentOptions()
            startActivity(routes.createPaymentOptionsForContractIntent(this, vo))
        }
        // Paid installments default to an empty list when the contract has none.
        btnPaidInstallments.setOnClickListener {
            startActivity(routes.createPaidInstallmentsIntent(this, contract.totalInstallments, contract.paidInstallments.orEmpty()))
        }
        // The summary receives contract.id as it is, and automatic debit receives it as a string.
        btnSummary.setOnClickListener {
            startActivity(routes.createSummaryContractManagementLoadingIntent(this, contract.id))
        }
        btnAutomaticDebit.setOnClickListener {
            tracker.trackAutomaticDebit()
            startActivity(routes.createAutomaticDebitIntent(this, contract.id.toString()))
        }
        // The cancellation button shows only for cancelable contracts, but its listener is set
        // either way.
        btnCancellation.isVisible = contract.isCancelable
        btnCancellation.setOnClickListener {
            tracker.trackConfirmCancellation()
            startActivity(routes.createLoadingCancellationIntent(this, contract.id))
        }
    }

    /**
     * Scheduled installments open the scheduled payment screen; any other opens the open payment
     * screen.
     */
    private fun openInstallment(model: AfterSalesNextInstallmentsAdapter.Model, vo: ContractManagementVO) {
        startActivity(
            if (model.paymentScheduled) routes.createScheduledPaymentIntent(this, model, vo)
            else routes.createOpenPaymentIntent(this, model, vo)
        )
    }

    /**
     * A network error offers a retry that loads again. Any other error is tracked as an offer API
     * error and shows the generic error.
     */
    private fun showError(error: Throwable) {
        if (error.isNetworkError()) {
            GlobalErrors.showNetworkError(this) { loadContract() }
        } else {
            tracker.trackOfferApiError()
            GlobalErrors.showGenericError(this)
        }
    }

    companion object {
        private const val ARGS_CONTRACT_ID = "ARGS_CONTRACT_ID"

        /**
         * Adds the id extra to the same intent the one-argument version builds.
         */
        fun newIntent(context: Context, contractId: String): Intent =
            newIntent(context).putExtra(ARGS_CONTRACT_ID, contractId)

        fun newIntent(context: Context): Intent = Intent(context, AfterSalesContractManagementActivity::class.java)
    }
}
