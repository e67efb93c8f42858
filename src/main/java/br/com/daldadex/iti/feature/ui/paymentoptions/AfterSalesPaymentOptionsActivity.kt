/*
 * Shows the payment options for one loan contract and routes the user to the matching payment
 * flow. The ContractManagementVO from the intent goes to the view model, and the activity then
 * reacts to contractManagementState: loading shows a shimmer and a placeholder list, success
 * stores the contract and builds the real options list, and errors show either a network retry or
 * a generic error. Each option's callback opens a bank slip screen, the overdue simulation flow or
 * the anticipation flow. Results from the last two go through UiUtils.handleOutOfServiceResult,
 * which can call back into one of the two out-of-service bottom sheets.
 */
package br.com.daldadex.iti.feature.ui.paymentoptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.AfterSalesSummaryInfoBottomSheet
import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.customviews.paymentoptions.AfterSalesPaymentOptionsAdapter
import br.com.daldadex.iti.feature.customviews.paymentoptions.AfterSalesPaymentOptionsManagerFactory
import br.com.daldadex.iti.feature.customviews.utils.DateUtils
import br.com.daldadex.iti.feature.customviews.utils.UiUtils
import br.com.daldadex.iti.feature.data.model.enum_.OverduePaymentType
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.feature.ui.AfterSalesBaseActivity
import br.com.daldadex.iti.feature.ui.bankslip.AfterSalesBankSlipNavigateBack
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.ContractManagementVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.OverduePaymentVO
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.toCardContractOverDueVO
import br.com.daldadex.iti.feature.ui.error.globals.GlobalErrors
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.facebook.shimmer.ShimmerFrameLayout
import org.koin.core.component.inject
import java.util.Date

class AfterSalesPaymentOptionsActivity : AfterSalesBaseActivity(R.layout.after_sales_activity_payment_options) {

    companion object {
        /**
         * Extra key that newIntent writes and loadFromIntent reads back.
         */
        private const val PARAM_CONTRACT_MANAGEMENT = "PARAM_CONTRACT_MANAGEMENT_VO"
        /**
         * Passed with each launcher result to UiUtils.handleOutOfServiceResult to tell which flow
         * the result came from; the launchers themselves use no request code.
         */
        private const val RENEGOTIATION_REQUEST_CODE = 6789
        private const val ANTICIPATION_REQUEST_CODE = 6790

        fun newIntent(context: Context, contractManagementVO: ContractManagementVO): Intent {
            val intent = Intent(context, AfterSalesPaymentOptionsActivity::class.java)
            intent.putExtra(PARAM_CONTRACT_MANAGEMENT, contractManagementVO)
            return intent
        }

        /**
         * With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought forward and
         * activities above it are finished, instead of a new copy being created; no contract extra
         * is attached.
         */
        fun newClearTaskIntent(context: Context): Intent {
            val intent = Intent(context, AfterSalesPaymentOptionsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            return intent
        }
    }

    private val tracker by inject<AfterSalesPaymentOptionsTracker>()
    private val viewModel by inject<AfterSalesPaymentOptionsViewModel>()
    private val routes by inject<AfterSalesRoutes>()

    private lateinit var contractManagementVO: ContractManagementVO

    /**
     * Result launchers must be registered before the activity is started, so they are created as
     * properties when the instance is built.
     */
    private val overduePaymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleOverdueResult(result)
    }

    private val anticipationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleAnticipationResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.after_sales_payment_options_toolbar_title)
        // If the extra is missing, no contract is handed to the view model and the screen relies
        // entirely on whatever state the observer later receives.
        loadFromIntent()
        trackScreenOpened()
        observeContractManagement()
    }

    private fun loadFromIntent() {
        (intent.getParcelableExtra<ContractManagementVO>(PARAM_CONTRACT_MANAGEMENT))?.let {
            viewModel.showContractManagement(it)
        }
    }

    private fun observeContractManagement() {
        viewModel.contractManagementState.observeNonNull(this) {
            // Any state that is not success, error or loading falls through to the generic error.
            when (it) {
                is StateSuccess -> onContractLoaded(it.data)
                is StateError -> handleStateErrorWithRetry(it, ::retryLoadContract)
                is StateLoading -> onLoading()
                else -> showGenericError()
            }
        }
    }

    /**
     * Null data is ignored, so the shimmer set by onLoading stays visible and the stored contract
     * is not replaced.
     */
    private fun onContractLoaded(contractManagementVO: ContractManagementVO?) {
        contractManagementVO?.let {
            this.contractManagementVO = it
            setLoading(false)
            bindViews()
        }
    }

    //region UI
    private val paymentOptionsRv by lazy { findViewById<RecyclerView>(R.id.rvPaymentOptions) }

    private val tvPaymentOptionsTitle by lazy { findViewById<TextView>(R.id.tvPaymentOptionsTitle) }
    private val titleShimmer by lazy { findViewById<ShimmerFrameLayout>(R.id.titleShimmer) }

    /**
     * While loading, a default list from the factory fills the RecyclerView so the layout has
     * content before real options arrive.
     */
    private fun onLoading() {
        setLoading(true)
        bindDefaultAdapter()
    }

    private fun bindDefaultAdapter() {
        paymentOptionsRv.adapter = AfterSalesPaymentOptionsAdapter(AfterSalesPaymentOptionsManagerFactory.buildDefaultList())
        // This accessibility description applies only to the placeholder list; bindViews clears it
        // once real options are shown.
        paymentOptionsRv.contentDescription = getString(R.string.after_sales_acs_payment_options_list)
    }

    /**
     * The title and its shimmer are always opposite: true shows the shimmer and hides the title,
     * false does the reverse.
     */
    private fun setLoading(it: Boolean) {
        tvPaymentOptionsTitle.isVisible = !it
        titleShimmer.isVisible = it
    }

    /**
     * Reloads using the id of the contract held in contractManagementVO, converted to a string for
     * loadStartupInfo.
     */
    private fun retryLoadContract() {
        viewModel.loadStartupInfo(contractManagementVO.contract.id.toString())
    }

    private fun bindViews() {
        val paymentOptions = contractManagementVO.paymentOptions.options

        // Two installments are paid together only when the overdue type is MULTIPLE; any other
        // type, or a null result from toCardContractOverDueVO, gives 1.
        val installmentsToPayAtOnce = if (contractManagementVO.toCardContractOverDueVO()?.overdueType == OverduePaymentType.MULTIPLE) 2 else 1
        // Days from today until the current installment's due date
        val daysUntilPayment = contractManagementVO.contract.currentInstallment?.dueDate?.let {
            // Today is formatted with the same yyyy-MM-dd pattern as the due date, so the time of
            // day plays no part in the count; a missing installment or due date gives 0.
            DateUtils.getDaysBetween("yyyy-MM-dd", DateUtils.formatDate(Date(), "yyyy-MM-dd"), it)
        } ?: 0L

        // The three callbacks are, in order, the on-time bank slip, the overdue payment and the
        // anticipation flow; the factory decides which options appear and which callback each one
        // uses.
        val optionsList = AfterSalesPaymentOptionsManagerFactory.buildOptionsList(
            this,
            paymentOptions,
            daysUntilPayment,
            { openBankSlipScreen() },
            installmentsToPayAtOnce,
            { handlePayClick() },
            { launchAnticipationScreen() }
        )

        paymentOptionsRv.adapter = AfterSalesPaymentOptionsAdapter(optionsList)
        // Clears the placeholder description set in bindDefaultAdapter.
        paymentOptionsRv.contentDescription = ""
    }
    //endregion

    //region Functionalities
    private fun trackScreenOpened() {
        tracker.trackOpenPaymentOptions()
    }

    /**
     * Tracking fires even when there is no current installment and therefore no screen opens.
     */
    private fun openBankSlipScreen() {
        tracker.trackPayInstallmentOnTime()
        val installment = buildInstallmentBankSlip(contractManagementVO)
        installment?.let {
            val intent = routes.createBankSlipContractManagementIntent(this, it, AfterSalesBankSlipNavigateBack.TO_PAYMENT_OPTIONS)
            startActivity(intent)
        }
    }

    /**
     * An overdue payment that already has a bank slip opens that slip directly. Otherwise it goes
     * to the simulation flow. If hasBankSlip is true but buildOverdueBankSlip returns null, the
     * click is tracked and nothing opens.
     */
    private fun handlePayClick() {
        tracker.trackPayOverdueInstallment()
        val overdueVO = contractManagementVO.contract.overduePayment
        if (overdueVO?.hasBankSlip == true) {
            val bankSlip = buildOverdueBankSlip(overdueVO)
            bankSlip?.let {
                val intent = routes.createBankSlipOverdueIntent(this, it, AfterSalesBankSlipNavigateBack.TO_PAYMENT_OPTIONS)
                startActivity(intent)
            }
        } else {
            launchOverdueFlow(contractManagementVO)
        }
    }

    /**
     * Uses anticipationLauncher so that the result reaches handleAnticipationResult.
     */
    private fun launchAnticipationScreen() {
        tracker.trackAnticipateInstallments()

        val intent = routes.createAnticipationOfInstallmentsIntent(this, contractManagementVO.contract.id)
        anticipationLauncher.launch(intent)
    }

    /**
     * The parameter shadows the property of the same name; the callers pass the stored contract.
     */
    private fun launchOverdueFlow(contractManagementVO: ContractManagementVO) {
        val intent = routes.createOverdueSimulationIntent(this, contractManagementVO.contract.id, AfterSalesBankSlipNavigateBack.TO_PAYMENT_OPTIONS)
        overduePaymentLauncher.launch(intent)
    }

    private fun handleOverdueResult(result: ActivityResult) {
        // The two hour keys are passed to UiUtils, which supplies the start and stop values to the
        // bottom sheet callback.
        UiUtils.handleOutOfServiceResult(RENEGOTIATION_REQUEST_CODE, result.resultCode, result.data, "START_RENEGOTIATION_HOUR", "STOP_RENEGOTIATION_HOUR", ::startOutOfServiceOverdueBottomSheet)
    }

    private fun handleAnticipationResult(result: ActivityResult) {
        // Uses the same hour keys as the overdue flow but a different request code and bottom
        // sheet.
        UiUtils.handleOutOfServiceResult(ANTICIPATION_REQUEST_CODE, result.resultCode, result.data, "START_RENEGOTIATION_HOUR", "STOP_RENEGOTIATION_HOUR", ::startInstallmentsAnticipationOutOfServiceOverdueBottomSheet)
    }

    /**
     * The start and stop hours come from UiUtils and fill both the plain and the bold part of the
     * description.
     */
    private fun startOutOfServiceOverdueBottomSheet(startRenegotiation: String, stopRenegotiation: String) {
        tracker.trackOverdueTimeError()
        val title = getString(R.string.after_sales_payment_out_of_service_title)
        val description = AfterSalesSummaryInfoBottomSheet.Companion.DescriptionModel(
            getString(
                R.string.after_sales_payment_out_of_service_desc,
                startRenegotiation,
                stopRenegotiation
            ),
            getString(
                R.string.after_sales_payment_out_of_service_desc_bold,
                startRenegotiation,
                stopRenegotiation
            )
        )
        // The class name is used as the fragment tag, shared with the anticipation bottom sheet.
        val bottomSheet = AfterSalesSummaryInfoBottomSheet()
        bottomSheet.putArguments(title, listOf(description))
        bottomSheet.show(supportFragmentManager, this.javaClass.name)
    }

    private fun startInstallmentsAnticipationOutOfServiceOverdueBottomSheet(startRenegotiation: String, stopRenegotiation: String) {
        tracker.trackAnticipationOutOfHours()
        val title = getString(R.string.after_sales_anticipation_of_installments_title_bottomsheet_out_of_service)
        // The bold text reuses the payment out-of-service string with the same hours.
        val description1 = AfterSalesSummaryInfoBottomSheet.Companion.DescriptionModel(
            getString(R.string.after_sales_anticipation_of_installments_description_1_bottomsheet_out_of_service, startRenegotiation, stopRenegotiation),
            getString(R.string.after_sales_payment_out_of_service_desc_bold, startRenegotiation, stopRenegotiation)
        )
        // The second paragraph has no bold part, so an empty string is passed.
        val description2 = AfterSalesSummaryInfoBottomSheet.Companion.DescriptionModel(
            getString(R.string.after_sales_anticipation_of_installments_description_2_bottomsheet_out_of_service),
            ""
        )

        val bottomSheet = AfterSalesSummaryInfoBottomSheet()
        bottomSheet.putArguments(title, listOf(description1, description2))
        bottomSheet.show(supportFragmentManager, this.javaClass.name)
    }
    //endregion

    //region Helpers

    private fun buildInstallmentBankSlip(contractManagementVO: ContractManagementVO): BankSlipVO? {
        // Returns null when there is no current installment, which makes openBankSlipScreen do
        // nothing.
        val installment = contractManagementVO.contract.currentInstallment

        return installment?.let {
            // The title is built from the installment number and the contract's total
            // installments; a missing digitable line becomes an empty string.
            BankSlipVO(
                getString(
                    R.string.after_sales_bankslip_title,
                    installment.number,
                    contractManagementVO.contract.totalInstallments
                ),
                installment.digitableLine ?: "",
                it.dueDate,
                it.value
            )
        }
    }

    private fun buildOverdueBankSlip(overpayment: OverduePaymentVO) : BankSlipVO? {
        var overdueBankSlip: BankSlipVO? = null
        // A slip is built only when both the digitable line and the due date are present;
        // otherwise null is returned.
        if (overpayment.digitableLine != null && overpayment.dueDate != null) {
            overdueBankSlip = BankSlipVO(
                digitableLine = overpayment.digitableLine,
                expirationDate = overpayment.dueDate,
                value = overpayment.total
            )
        }
        return overdueBankSlip
    }

    private fun <T> handleStateErrorWithRetry(stateError: StateError<T>, retry: () -> Unit) {
        // Hides the shimmer before either error is shown.
        setLoading(false)
        if (stateError.error.isNetworkError()) {
            // The retry lambda is handed to GlobalErrors, which invokes it when the user retries.
            showNetworkError(retry)
        } else {
            showGenericError()
        }
    }

    private fun showNetworkError(retryFunction: () -> Unit) {
        GlobalErrors.showNetworkError(this) { retryFunction() }
    }

    private fun showGenericError() {
        // Hides the shimmer because this method is also reached directly from the observer's
        // fallback branch.
        setLoading(false)
        GlobalErrors.showGenericError(this)
    }
    //endregion
}
