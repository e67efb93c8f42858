/*
 * Shows an invoice amount and the customer's balance, lists payment options built from an intent
 * extra, and sends the chosen option to a Pix, bank slip or balance flow. When automatic debit is
 * allowed and the invoice is open or closed, Pix and bank slip choices first go through an action
 * sheet, and its primary button resumes the request. The view model's bank slip and Pix state
 * flows, collected from onCreate, drive the loading overlay, the error dialogs with retry, and
 * navigation to the result screens. A flag kept in the companion object decides whether a Pix
 * result opens the Pix code screen or is opened as a URL.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.setImportantForAccessibility
import br.com.daldadex.iti.creditcard.common.utils.setStatusBarColor
import br.com.daldadex.iti.creditcard.databinding.ActionSheetPaymentAutomaticDebitBinding
import br.com.daldadex.iti.creditcard.databinding.ActivityPaymentChoosePaymentMethodBinding
import br.com.daldadex.iti.creditcard.features.invoiceunavailableerror.ui.InvoiceUnavailableErrorBackActivity
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentBankSlipViewState
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentChooseMethodViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentPixCodeViewState
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.PaymentBankSlipMapper
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.PaymentChooseMethodMapper
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentChooseMethodViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PixCodeViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.InvoiceStatus
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentBankSlipResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentFlow
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentTypes
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.tracker.PaymentTracker
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.customview.customactionlist.CustomActionListAdapter
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.customview.customactionlist.CustomActionListViewData
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.errors.GlobalErrorConnectionFailure
import com.daldadex.ids.components.errors.GlobalErrorLoadingFailure
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible
import com.daldadex.iti.core.extensions.formatText
import com.daldadex.iti.core.extensions.formatValueToMonetary
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class PaymentChooseMethodActivity : BaseActivity() {
    private val viewModel: PaymentChooseMethodViewModel by viewModel()
    private val tracker: PaymentTracker by inject()
    private val routes: CreditCardExternalRoutes by inject()
    /**
     * Read lazily from the extra that createIntent puts in; if it is absent, every use falls back:
     * amounts become 0.0, no action list is built, and flags compare as not true.
     */
    private val methodViewData: PaymentChooseMethodViewData? by lazy { intent.getParcelableExtra(BUNDLE_CHOOSE_METHOD_DATA) }
    /**
     * The first access inflates the layout and also sets it as the content view, so whichever
     * method touches binding first installs the screen and no separate setContentView call is
     * needed.
     */
    val binding: ActivityPaymentChoosePaymentMethodBinding by lazy {
        ActivityPaymentChoosePaymentMethodBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both state collectors are started before the views are set up, and any state they
        // receive can call showLoading, which also goes through the lazy binding.
        tracker.trackScreenView()
        setStatusBarColor(this, R.attr.ids_color_bg_base, true)
        handleGetBankSlip()
        handleGetPixCode()
        setupViews()
    }

    private fun setupViews() {
        setupHeader()
        setActionList()
        setupValueText()
        setupBalanceValue()
    }

    private fun setupHeader() = with(binding.headerPaymentChoose) {
        setOnBackClick {
            tracker.trackBackClick()
            finish()
        }
    }

    private fun setupBalanceValue() = with(binding.ivvValueBalancePaymentMethod) {
        setLabelValueText(methodViewData?.customerCurrentBalance?.formatValueToMonetary().toString())
    }

    /**
     * The list is built only when view data exists; the adapter's second callback argument is
     * ignored and every tap goes to handleAction.
     */
    private fun setActionList() = with(binding.rvPaymentChoose) {
        methodViewData?.also { data ->
            PaymentChooseMethodMapper.map(data, context).also {
                adapter = CustomActionListAdapter(it) { customListData, _ ->
                    handleAction(customListData)
                }
            }
        }
    }

    private fun setupValueText() = with(binding.tvValuePaymentChoose) {
        text = methodViewData?.amountToPay?.formatValueToMonetary()
    }

    /**
     * Pix sets usePixFlow to true so that the later Pix result opens the Pix code screen, bank
     * slip goes through the automatic debit check, and iti balance skips that check and goes
     * straight to handleFlow; other ids do nothing.
     */
    private fun handleAction(data: CustomActionListViewData) {
        when (data.id) {
            PaymentTypes.PIX -> {
                tracker.trackPixClick()
                usePixFlow = true
                handleActionAfterCheck(data)
            }

            PaymentTypes.BANKSLIP -> {
                tracker.trackBankSlipClick()
                handleActionAfterCheck(data)
            }

            PaymentTypes.ITI_BALANCE -> {
                handleFlow(data.flow)
            }

            else -> Unit
        }
    }

    /**
     * With automatic debit allowed and status CLOSED or OPEN, only the action sheet is shown and
     * the request waits for its primary button; otherwise the request runs at once, e.g.
     * automaticDebitAllowed false with Pix calls requestPixCode directly.
     */
    private fun handleActionAfterCheck(data: CustomActionListViewData) {
        when {
            methodViewData?.automaticDebitAllowed == true &&
                methodViewData?.status == InvoiceStatus.CLOSED -> {
                checkAutomaticDebit(data.id)
                return
            }
            methodViewData?.automaticDebitAllowed == true &&
                methodViewData?.status == InvoiceStatus.OPEN -> {
                checkAutomaticDebit(data.id)
                return
            }
            else -> {
                when (data.id) {
                    PaymentTypes.PIX -> requestPixCode()
                    PaymentTypes.BANKSLIP -> handleBankSlipAction()
                    PaymentTypes.ITI_BALANCE -> handleFlow(data.flow)
                    else -> Unit
                }
            }
        }
    }

    /**
     * BALANCE_PIX clears usePixFlow, so the fetched Pix code is opened as a URL instead of on the
     * Pix screen; BALANCE_CREDIT only records tracking; a null or any other flow throws
     * NoSuchElementException from inside the click handler.
     */
    private fun handleFlow(flow: PaymentFlow?) {
        when (flow) {
            PaymentFlow.BALANCE_PIX -> {
                tracker.trackBalancePixClick()
                usePixFlow = false
                requestPixCode()
            }
            PaymentFlow.BALANCE_CREDIT -> tracker.trackBalanceCreditClick()
            else -> throw NoSuchElementException("Unknown or null PaymentFlowType")
        }
    }

    private fun openUrl(url: String) {
        this.startActivity(routes.getSecureIntent(this, url, true, true))
    }

    /**
     * A null isLongOverdue counts as false, so the bank slip is fetched; only true opens the
     * invoice-unavailable screen instead.
     */
    private fun handleBankSlipAction() {
        (methodViewData?.isLongOverdue ?: false).also {
            when (it) {
                false -> findRoot()
                true -> startActivity(InvoiceUnavailableErrorBackActivity.createIntent(this))
            }
        }
    }

    /**
     * Also used as the retry action of both bank slip error dialogs and by the action sheet's
     * primary button for bank slips; with no view data it requests 0.0.
     */
    private fun findRoot() {
        viewModel.fetchBankSlip(methodViewData?.amountToPay ?: DEFAULT_AMOUNT)
    }

    private fun handleGetBankSlip() {
        // Collection runs in lifecycleScope, so it lasts until the activity is destroyed and keeps
        // reacting while the activity is in the background.
        lifecycleScope.launch {
            viewModel.bankSlipState.collect { bankSlipState ->
                with(bankSlipState) {
                    when (this) {
                        is PaymentBankSlipViewState.Init -> showLoading(false)
                        is PaymentBankSlipViewState.OnError -> onErrorBankSlip()
                        is PaymentBankSlipViewState.OnNetworkError -> onNetworkErrorBankSlip()
                        is PaymentBankSlipViewState.OnLoading -> showLoading(true)
                        is PaymentBankSlipViewState.OnSuccess -> openBankSlipScreen(this.bankSlipResponse)
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * A null response only hides the loading overlay; no screen is opened.
     */
    private fun openBankSlipScreen(response: PaymentBankSlipResponse?) {
        showLoading(false)
        response?.let {
            this.startActivity(
                PaymentBankSlipActivity.createIntent(
                    this,
                    PaymentBankSlipMapper.toViewData(it),
                    isBalanceEnough()
                )
            )
        }
    }

    /**
     * Shared by the Pix option, the balance Pix flow, the Pix error retries and the action sheet;
     * how the result is shown depends on usePixFlow at the time the result arrives.
     */
    private fun requestPixCode() {
        viewModel.fetchPixCode(methodViewData?.amountToPay ?: DEFAULT_AMOUNT)
    }

    private fun handleGetPixCode() {
        lifecycleScope.launch {
            viewModel.pixCodeState.collect { pixCodeState ->
                with(pixCodeState) {
                    when (this) {
                        is PaymentPixCodeViewState.Init -> showLoading(false)
                        is PaymentPixCodeViewState.OnError -> onErrorPixCode()
                        is PaymentPixCodeViewState.OnNetworkError -> onNetworkErrorPixCode()
                        is PaymentPixCodeViewState.OnLoading -> showLoading(true)
                        is PaymentPixCodeViewState.OnSuccess -> handlePixCodeResult(this.pixCodeResponse)
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun handlePixCodeResult(data: PixCodeViewData?) {
        showLoading(false)
        // With usePixFlow true the Pix screen opens even when data is null; with false, a null
        // data or pixCode opens nothing.
        when (usePixFlow) {
            true -> openPixCodeScreen(data)
            false -> data?.pixCode?.let {
                openUrl(it)
            }
        }
    }

    private fun openPixCodeScreen(data: PixCodeViewData?) {
        this.startActivity(
            PaymentPixCodeActivity.createIntent(
                this,
                data,
                isBalanceEnough()
            )
        )
    }

    private fun showLoading(showLoading: Boolean) = with(binding) {
        // While the overlay shows, the main container is marked not important for accessibility,
        // so screen readers skip the content behind it; hiding the overlay restores it.
        mainContainerChooseMethod.setImportantForAccessibility(!showLoading)
        when (showLoading) {
            true -> includeLoading.root.visible()
            false -> includeLoading.root.gone()
        }
    }

    private fun onErrorBankSlip() {
        showLoading(false)
        tracker.trackLoadingError()
        // The first callback is empty and the second re-requests the bank slip through findRoot,
        // so retrying repeats the same amount.
        IdsTemplateError.create(
            GlobalErrorLoadingFailure(baseContext,
                { },
                { findRoot() })
        ).show(supportFragmentManager, IdsTemplateError::class.simpleName)
    }

    private fun onNetworkErrorBankSlip() {
        showLoading(false)
        tracker.trackConnectionError()
        // Same as the loading failure dialog but with the connection failure template and its own
        // tracking event.
        IdsTemplateError.create(
            GlobalErrorConnectionFailure(baseContext,
                { },
                { findRoot() })
        ).show(supportFragmentManager, IdsTemplateError::class.simpleName)
    }

    private fun onErrorPixCode() {
        showLoading(false)
        tracker.trackLoadingError()
        // Retries through requestPixCode, so a retried result is still routed by the current
        // usePixFlow value.
        IdsTemplateError.create(
            GlobalErrorLoadingFailure(baseContext,
                { },
                { requestPixCode() })
        ).show(supportFragmentManager, IdsTemplateError::class.simpleName)
    }

    private fun onNetworkErrorPixCode() {
        showLoading(false)
        tracker.trackConnectionError()
        IdsTemplateError.create(
            GlobalErrorConnectionFailure(baseContext,
                { },
                { requestPixCode() })
        ).show(supportFragmentManager, IdsTemplateError::class.simpleName)
    }

    /**
     * Missing values count as 0.0: balance 150.0 and amount 120.0 gives true, a null balance with
     * amount 50.0 gives false, and both missing gives 0.0 >= 0.0, true.
     */
    private fun isBalanceEnough(): Boolean {
        val customerBalance = methodViewData?.customerCurrentBalance ?: 0.0
        val balanceToPay = methodViewData?.amountToPay ?: 0.0
        return customerBalance >= balanceToPay
    }

    /**
     * Each status records its own tracking event before showing the sheet; any status other than
     * OPEN or CLOSED shows nothing, and the tapped action is then dropped.
     */
    private fun checkAutomaticDebit(types: PaymentTypes) {
        when {
            methodViewData?.status == InvoiceStatus.OPEN -> {
                tracker.trackAutomaticDebitOpenInvoice()
                showAutomaticDebitDialog(AutomaticDebitDialogStatus.OPEN, types)
            }
            methodViewData?.status == InvoiceStatus.CLOSED -> {
                tracker.trackAutomaticDebitClosedInvoice()
                showAutomaticDebitDialog(AutomaticDebitDialogStatus.CLOSED, types)
            }
        }
    }

    @Suppress("LongMethod")
    private fun showAutomaticDebitDialog(status: AutomaticDebitDialogStatus, types: PaymentTypes) {
        // The section and body texts come from the status enum's resource ids, and the section's
        // layout params are replaced with wrap-content ones with zero margins.
        with(ActionSheetPaymentAutomaticDebitBinding.inflate(layoutInflater)) {
            sectionText.text = getString(status.section)
            bodyText.setText(getString(status.body).formatText())
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(0, 0, 0, 0)
                sectionText.layoutParams = it
            }

            IdsActionSheet(this@PaymentChooseMethodActivity, root).apply {
                setHeaderTitle(getString(R.string.dialog_payment_debit_title))
                enableSkipCollapsed(true)
                allowBottomSheetBehavior(true)
                // Each button setup uses a null-safe call, so if the sheet has no fixed button
                // layout no buttons are wired and the sheet can only be dismissed.
                getFixedButtonLayout()?.setIdsStyle(R.style.Ids_FixedButtonLayout_Piled_Default_Empty)
                getFixedButtonLayout()?.setPrimaryText(getString(R.string.dialog_payment_debit_primary_button))
                getFixedButtonLayout()?.setPrimaryButtonOnClickListener { view ->
                    onPrimaryDialogClick(types, this, view)
                }
                getFixedButtonLayout()?.setSecondaryText(getString(R.string.dialog_payment_debit_secondary_button))
                getFixedButtonLayout()?.setSecondaryButtonOnClickListener { view ->
                    onSecondaryDialogClick(this, view)
                }
                setOnDismissListener { dialog ->
                    onDialogDismiss(dialog)
                }
            }.show()
        }
    }

    private fun onPrimaryDialogClick(
        types: PaymentTypes,
        sheet: IdsActionSheet,
        view: View
    ) {
        // Dismisses the sheet and then resumes the request the user first chose; for iti balance
        // it only dismisses.
        when (types) {
            PaymentTypes.PIX -> {
                sheet.dismiss()
                requestPixCode()
            }
            PaymentTypes.BANKSLIP -> {
                sheet.dismiss()
                findRoot()
            }
            PaymentTypes.ITI_BALANCE -> {
                sheet.dismiss()
            }
            else -> Unit
        }
    }

    private fun onSecondaryDialogClick(sheet: IdsActionSheet, view: View) {
        // Opens the menu route without finishing this activity, so back returns here.
        sheet.dismiss()
        this.startActivity(routes.getMenuIntent(this))
    }

    private fun onDialogDismiss(dialog: DialogInterface?) {
    }

    companion object {
        /**
         * The only place shown that fills BUNDLE_CHOOSE_METHOD_DATA; callers must pass a
         * parcelable view data for the screen to show values and options.
         */
        fun createIntent(
            context: Context,
            data: PaymentChooseMethodViewData
        ): Intent = Intent(context, PaymentChooseMethodActivity::class.java).apply {
            putExtra(BUNDLE_CHOOSE_METHOD_DATA, data)
        }

        private const val BUNDLE_CHOOSE_METHOD_DATA = "BUNDLE_CHOOSE_METHOD_DATA"
        private const val DEFAULT_AMOUNT = 0.0
        /**
         * Kept in the companion object, so one value is shared by every instance of this activity
         * and outlives recreation; it starts as true and changes only through the Pix option and
         * the BALANCE_PIX flow.
         */
        private var usePixFlow = true

        /**
         * Pairs the section and body string resources shown in the automatic debit sheet for each
         * invoice status.
         */
        enum class AutomaticDebitDialogStatus(val section: Int, val body: Int) {
            CLOSED(
                R.string.dialog_payment_debit_closed_section,
                R.string.dialog_payment_debit_closed_body
            ),
            OPEN(
                R.string.dialog_payment_debit_open_section,
                R.string.dialog_payment_debit_open_body
            )
        }
    }
}
