/*
 * Loads a contract's summary by the id passed in the intent and then hands off to the summary
 * screen. On creation it tracks the screen, hides the close button, asks the view model to load,
 * and observes the view model's state LiveData. On success it turns the single VO into five card
 * models plus the product code, starts the summary screen through the injected routes and finishes
 * itself. A network error shows a dialog whose retry loads again; any other error shows the
 * generic error.
 */
package br.com.daldadex.iti.feature.ui.summarycontractmanagementloading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import br.com.daldadex.iti.feature.customviews.AfterSalesContractAndTermsInCaseOfDelay
import br.com.daldadex.iti.feature.customviews.AfterSalesSummaryCardTableValues
import br.com.daldadex.iti.feature.customviews.AfterSalesSummaryCardTermsAndConditions
import br.com.daldadex.iti.feature.customviews.AfterSalesSummaryCardValue
import br.com.daldadex.iti.feature.customviews.iconitau.AfterSalesButtonIcon
import br.com.daldadex.iti.feature.customviews.summarycardpaymentplan.AfterSalesSummaryCardPaymentPlan
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.feature.ui.AfterSalesBaseLoadingActivity
import br.com.daldadex.iti.feature.ui.error.globals.GlobalErrors
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toDate

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class AfterSalesSummaryContractManagementLoadingActivity :
    AfterSalesBaseLoadingActivity(R.layout.after_sales_activity_summary_contract_management_loading) {

    private val closeLoadingButton: AfterSalesButtonIcon by lazy { findViewById<AfterSalesButtonIcon>(R.id.btCloseLoading) }
    /**
     * Read lazily on first use in loadSummary; if the extra is absent, getLongExtra returns the
     * NULL constant, 0L, so the request is sent with contract id 0.
     */
    private val contractId: Long by lazy { intent.getLongExtra(ARGS_CONTRACT_ID, NULL) }
    private val tracker: AfterSalesSummaryContractManagementLoadingTracker by inject()
    private val routes: AfterSalesRoutes by inject()
    private val viewModel: AfterSalesSummaryContractManagementLoadingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() {
        tracker.trackLoadingScreen()
        hideCloseButton()
        // Loading starts before the observer is attached; LiveData keeps its latest value and
        // delivers it once the observer is registered and active, so no state is lost.
        loadSummary()
        observeSummary()
    }

    private fun hideCloseButton() {
        closeLoadingButton.visibility = View.GONE
    }

    private fun loadSummary() {
        viewModel.loadSummary(contractId)
    }

    private fun observeSummary() {
        // Every state change goes through this one observer, including the states produced by a
        // retry.
        viewModel.summaryState.observeNonNull(this) { stateResponse ->
            when (stateResponse) {
                is StateLoading -> showLoading()
                is StateSuccess -> onSuccess(stateResponse.data)
                is StateError -> handleError(stateResponse.error)
                else -> showGenericError()
            }
        }
    }

    private fun showLoading() {
    }

    /**
     * All models are built from the same VO before navigating, so the summary screen gets one
     * consistent snapshot.
     */
    private fun navigateToSummary(vo: SummaryContractManagementLoadingVO) {
        val modelCardvalue = buildValueCardModel(vo)
        val modelTableValues = buildTableValuesModel(vo)
        val modelPaymentPlan = buildPaymentPlanModel(vo)
        val modelTermsDelay = buildDelayTermsModel(vo)
        val modelTerms = buildTermsModel()
        val productCode = vo.productCode

        startActivity(
            routes.createSummaryContractManagementIntent(
                this,
                modelCardvalue,
                modelTableValues,
                modelPaymentPlan,
                modelTermsDelay,
                modelTerms,
                productCode
            )
        )
        // Removes this loading screen from the back stack, so pressing back on the summary does
        // not land here again.
        finish()
    }

    private fun onSuccess(vo: SummaryContractManagementLoadingVO) {
        navigateToSummary(vo)
    }

    private fun handleError(e: Throwable) {
        when {
            // Only failures that isNetworkError recognises get the retry dialog; every other
            // throwable falls through to the generic error.
            e.isNetworkError() -> showNetworkError()
            else -> showGenericError()
        }
    }

    private fun showNetworkError() {
        // The retry callback calls loadSummary again with the same lazily cached contractId, so
        // the existing observer receives the new loading, success or error state.
        GlobalErrors.showNetworkError(this) { loadSummary() }
    }

    private fun showGenericError() {
        GlobalErrors.showGenericError(this)
    }

    /**
     * The card shows the requested value against the final total, for example 1000.0 requested and
     * 1180.0 to pay.
     */
    private fun buildValueCardModel(vo: SummaryContractManagementLoadingVO): AfterSalesSummaryCardValue.Model =
        AfterSalesSummaryCardValue.Model(
            amount = vo.requestedValue,
            amountFinal = vo.totalValue
        )

    /**
     * Each amount is paired with a percentage from the VO's details, except the total to pay,
     * which is fixed at 100.0. CET rates come from the separate tec block, and the IOF and TAC
     * rows are shown or hidden by flags in details.
     */
    private fun buildTableValuesModel(vo: SummaryContractManagementLoadingVO): AfterSalesSummaryCardTableValues.Model =
        AfterSalesSummaryCardTableValues.Model(
            valueChoosed = vo.requestedValue,
            valueChoosedPercentage = vo.details.requestedValuePerc,
            valueTax = vo.details.iofValue,
            valueTaxPercentage = vo.details.iofValuePerc,
            valueFinancedValue = vo.details.financedValue,
            valueFinancedPercentage = vo.details.financedValuePerc,
            valueInterestValue = vo.details.interestValue,
            valueInterestPercentage = vo.details.taxValuePerc,
            valueTotalToPay = vo.totalValue,
            valueTotalToPayPercentage = 100.0,
            valueTaxMonthly = vo.details.monthlyInterestRate,
            valueTaxYearly = vo.details.annualInterestRate,
            showPercentages = true,
            showHelpBottomsheets = true,
            valueTaxMonthlyCet = vo.tec.monthlyTec,
            valueTaxYearlyCet = vo.tec.annualTec,
            showTaxIOF = vo.details.showTotalTributeIOF,
            showTaxTAC = vo.details.showTotalTributeTAC,
            valueTaxTAC = vo.details.taxValueTAC,
            valueTaxTACPercentage = vo.details.totalTACValuePerc
        )

    /**
     * The due and contract dates are expected as "yyyy-MM-dd" strings.
     */
    private fun buildPaymentPlanModel(vo: SummaryContractManagementLoadingVO): AfterSalesSummaryCardPaymentPlan.Model =
        AfterSalesSummaryCardPaymentPlan.Model(
            qtdOfInstallments = vo.paymentPlan.numberOfInstallments,
            valueOfInstallments = vo.paymentPlan.installmentValue,
            firstPaymentIn = vo.paymentPlan.firstInstallmentDueDate.toDate("yyyy-MM-dd"),
            lastPaymentIn = vo.paymentPlan.lastInstallmentDueDate.toDate("yyyy-MM-dd"),
            hiredOnDate = vo.paymentPlan.contractDate.toDate("yyyy-MM-dd"),
            isAutomaticDebit = vo.automaticDebit.isChecked
        )

    /**
     * Both rates come from the VO's overdue block, the fine rate and the monthly moratorium rate.
     */
    private fun buildDelayTermsModel(vo: SummaryContractManagementLoadingVO): AfterSalesContractAndTermsInCaseOfDelay.Model =
        AfterSalesContractAndTermsInCaseOfDelay.Model(
            fineValueNumber = vo.overdue.fineRate,
            delayRateValueNumber = vo.overdue.monthlyMoratoriumRate
        )

    /**
     * Built only from string resources, so it is the same for every contract.
     */
    private fun buildTermsModel() = AfterSalesSummaryCardTermsAndConditions.Model(
        text = getString(R.string.after_sales_summary_card_terms_and_conditions_title),
        icon = getString(R.string.after_sales_icon_paper_sheet)
    )

    companion object {

        // The key is private, so createIntent is the only way callers can supply the contract id.
        private const val ARGS_CONTRACT_ID = "ARGS_CONTRACT_ID"
        private const val NULL = 0L

        // A caller that does not use this factory leaves the extra unset, and the screen then
        // loads contract 0.
        fun createIntent(context: Context, contractId: Long): Intent =
            Intent(context, AfterSalesSummaryContractManagementLoadingActivity::class.java).apply {
                putExtra(ARGS_CONTRACT_ID, contractId)
            }

    }
}
