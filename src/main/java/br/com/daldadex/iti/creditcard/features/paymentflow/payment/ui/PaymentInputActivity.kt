/*
 * Runs the screen where the customer enters how much to pay on a card invoice. onCreate logs the
 * view, wires the static buttons and collects the view model's state flow. A success state stores
 * the response, maps it into PaymentViewData, binds every view, seeds the amount field and may
 * open a blocker action sheet. Each valid edit of the amount rebuilds that view data and rebinds.
 * The continue button opens either the financing explanation or the payment-method screen. The
 * lateinit response and view data must be set before any bind method or click handler reads them.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.provider.SessionProvider
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.ScreenError
import br.com.daldadex.iti.creditcard.common.utils.applyStatusBarColor
import br.com.daldadex.iti.creditcard.common.utils.moveAccessibilityFocusTo
import br.com.daldadex.iti.creditcard.common.utils.resetAccessibilityFocus
import br.com.daldadex.iti.creditcard.common.utils.setAccessibilityEnabled
import br.com.daldadex.iti.creditcard.databinding.ActivityPaymentInputBinding
import br.com.daldadex.iti.creditcard.features.payment.ui.delegates.ActionSheetBlockersFactory
import br.com.daldadex.iti.creditcard.features.payment.ui.delegates.AutomaticDebitActionSheetImpl
import br.com.daldadex.iti.creditcard.features.payment.ui.delegates.MinimumPayableActionSheetImpl
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.mapper.FinancingExplainMapper
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.ui.FinancingExplainActivity
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentInputViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentInputViewState
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.InvoicePaymentEnabled
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentChooseMethodViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.tracker.PaymentTracker
import br.com.daldadex.iti.creditcard.features.textsinformation.ui.TextsInformationIdsActivity
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.base.internal.TextFieldEditText
import com.daldadex.ids.components.extension.dropFocus
import com.daldadex.ids.components.masks.base.IdsMask
import com.daldadex.iti.core.extensions.announceAccessibilityMessage
import com.daldadex.iti.core.extensions.capitalizeFirst
import com.daldadex.iti.core.extensions.clearCurrencyFormat
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.fromHtml
import com.daldadex.iti.core.extensions.gone
import com.daldadex.iti.core.extensions.hideKeyboard
import com.daldadex.iti.core.extensions.toFirstName
import com.daldadex.iti.core.extensions.visible
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentInputActivity : BaseActivity() {

    /**
     * Set first in setResponse and replaced on every valid edit of the amount that is not below
     * the minimum; the bind methods and the continue handler read it, so they must not run before
     * a success state.
     */
    private lateinit var paymentViewData: PaymentViewData

    private val paymentTracker: PaymentTracker by inject()

    private val viewModel: PaymentInputViewModel by viewModel()

    private val sessionProvider: SessionProvider by inject()

    /**
     * Set only in setResponse; showBlockerSheet, setupCurrencyInput, the mask callbacks and both
     * navigation paths read it afterwards.
     */
    private lateinit var response: PaymentInfoResponse

    /**
     * Filled in applyToggleState: this flag holds the toggle's isLongOverdue value and the next
     * holds automaticDebitAllowed, and both are passed on under those target names.
     */
    private var invoicePaymentEnabled: Boolean = false
    private var invoiceFinancingEnabled: Boolean = false

    /**
     * Inflating also calls setContentView, so the layout is attached on whichever access to
     * binding comes first.
     */
    private val binding by lazy {
        ActivityPaymentInputBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Defaults to false when the extra is absent.
     */
    private val isDeeplink by lazy {
        intent.getBooleanExtra(BUNDLE_IS_DEEPLINK, false)
    }

    /**
     * Null when the extra is absent or was put as null by createIntent.
     */
    private val flowParameter by lazy {
        intent.getStringExtra(BUNDLE_FLOW_PARAMETER)
    }

    companion object {
        private const val BUNDLE_IS_DEEPLINK = "BUNDLE_IS_DEEPLINK"
        private const val BUNDLE_FLOW_PARAMETER = "flowparameter"

        /**
         * Always puts both extras, so a null trackerFlowParameter is stored and read back as null.
         */
        fun createIntent(
            context: Context,
            isDeeplink: Boolean = false,
            trackerFlowParameter: String? = null
        ): Intent {
            return Intent(context, PaymentInputActivity::class.java)
                .putExtra(BUNDLE_IS_DEEPLINK, isDeeplink)
                .putExtra(BUNDLE_FLOW_PARAMETER, trackerFlowParameter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState is not checked, so this view event is sent again each time the
        // activity is recreated.
        paymentTracker.viewPaymentInput(flowParameter, isDeeplink)

        applyStatusBarColor(R.attr.ids_color_bg_base, true)

        observeViewState()
        setupBackButton()
        setupTaxesButton()
        setupInstallmentButton()
    }

    /**
     * Also reached from the header back button and from the back callback of both error screens;
     * the keyboard is hidden before finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard()
        finish()
    }

    /**
     * Runs after every change to paymentViewData, both on success and on each valid edit, so
     * setupPrimaryButton replaces the click listener each time.
     */
    private fun bindViews() {
        bindTitle()
        bindSubtitle()
        bindFooterText()
        bindTaxesButton()
        bindPrimaryButton()
        bindInstallmentButton()
        setupPrimaryButton()
    }

    /**
     * Collection starts once the lifecycle reaches CREATED; each state is handled in the order the
     * flow emits it.
     */
    private fun observeViewState() {
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                when (state) {
                    is PaymentInputViewState.OnLoading -> setLoadingVisible(true)
                    is PaymentInputViewState.OnSuccess -> handleSuccessState(state)
                    is PaymentInputViewState.OnNetworkError -> showNetworkErrorScreen()
                    is PaymentInputViewState.OnError -> showErrorScreen()
                }
            }
        }
    }

    /**
     * The loading root is always made visible first and hidden again only for false, so false
     * leaves it gone. For true, the main container is removed from accessibility and the loading
     * message is announced. For false, the container comes back and focus moves to the header.
     */
    private fun setLoadingVisible(visibility: Boolean) = binding.run {
        mainContainer.setAccessibilityEnabled(!visibility)
        if (visibility) announceAccessibilityMessage(getString(R.string.template_loading_view_message))
        loadingScreen.root.visible()
        if (visibility.not()) {
            loadingScreen.root.gone()
            headerPaymentInput.requestAccessibilityFocus()
        }
    }

    /**
     * remoteData is a pair: first is the response and second carries the toggle state. setResponse
     * must run before showBlockerSheet, which reads the stored response.
     */
    private fun handleSuccessState(
        state: PaymentInputViewState.OnSuccess
    ) {
        setLoadingVisible(false)
        applyToggleState(state.remoteData.second.state)
        setupCurrencyAccessibility()
        setResponse(state.remoteData.first)
        showBlockerSheet(state.remoteData.second.state)
    }

    private fun applyToggleState(state: ToggleState) {
        // The cast throws ClassCastException if any other ToggleState arrives.
        invoicePaymentEnabled = (state as InvoicePaymentEnabled).isLongOverdue
        invoiceFinancingEnabled = state.automaticDebitAllowed
    }

    private fun showErrorScreen() {
        setLoadingVisible(false)
        paymentTracker.viewPaymentError()
        // Retry asks the view model to fetch the invoice data again, and the second callback
        // leaves the screen.
        ScreenError.showGenericError(this, this, { viewModel.getInvoiceRemoteData() }, { onBackPressed() })
    }

    private fun showNetworkErrorScreen() {
        setLoadingVisible(false)
        paymentTracker.viewConnectExceptionError()
        ScreenError.showNetworkError(this, this, { viewModel.getInvoiceRemoteData() }, { onBackPressed() })
    }

    private fun setResponse(response: PaymentInfoResponse) {
        // The initial view data uses currentBalance as the amount, the same value
        // setupCurrencyInput puts into the field.
        paymentViewData = viewModel.toViewData(response.currentBalance, response)
        this.response = response
        bindViews()
        setupCurrencyInput()
    }

    /**
     * The minimum-payment check wins over the automatic-debit check. Only the automatic-debit path
     * is tracked, and when neither applies the method returns without hiding the keyboard.
     */
    private fun showBlockerSheet(state: ToggleState) {
        val factory: ActionSheetBlockersFactory = when {
            viewModel.isBelowMinimumPayment(response.currentBalance, response) -> {
                MinimumPayableActionSheetImpl()
            }
            viewModel.isInvoicePaymentAvailable(state, response) -> {
                paymentTracker.viewAutomaticDebitAlert()
                AutomaticDebitActionSheetImpl()
            }
            else -> return
        }
        hideKeyboard()
        factory.createActionSheet(
            activity = this@PaymentInputActivity,
            response = response
        )
    }

    private fun setupBackButton() {
        binding.headerPaymentInput.setOnBackClick {
            paymentTracker.sendBackClick()
            onBackPressed()
        }
    }

    private fun setupTaxesButton() {
        binding.btnPaymentInputTaxes.setOnClickListener {
            startActivity(PaymentTaxesAndFeesActivity.createIntent(this))
        }
    }

    private fun bindTitle() {
        binding.tvTitlePaymentInput.text = getHeaderTitle(paymentViewData)
    }

    private fun bindSubtitle() {
        binding.tvSubtitlePaymentInput.text = paymentViewData.subtitle
    }

    /**
     * When complementText is empty the footer is hidden; otherwise it is shown with the customer's
     * first name inserted and the result parsed as HTML.
     */
    private fun bindFooterText() = binding.tvPaymentInputComplementText.run {
        if (paymentViewData.complementText.isNotEmpty()) {
            visible()
            val userName = sessionProvider.getCustomerName().toFirstName().capitalizeFirst()
            // The text carries a placeholder for the customer's first name
            text = paymentViewData.complementText
                .replace("@user_name", userName)
                .fromHtml()
        } else {
            gone()
        }
    }

    /**
     * The tracker event is sent before routing. Accessibility focus is moved to the header and
     * then reset so the next screen starts from a clean focus.
     */
    private fun setupPrimaryButton() = binding.run {
        btnPaymentInputContinue.setPrimaryButtonOnClickListener {
            paymentTracker.sendContinueClick(flowParameter, isDeeplink)
            headerPaymentInput.requestAccessibilityFocus()
            resetAccessibilityFocus()
            // The same flag also controls whether the installment button is shown in
            // bindInstallmentButton.
            if (paymentViewData.isEligibleToCompulsory) {
                navigateToFinancing()
            } else {
                navigateToChooseMethod()
            }
        }
    }

    private fun navigateToChooseMethod() {
        startActivity(
            PaymentChooseMethodActivity.createIntent(
                context = this,
                data = buildChooseMethodData()
            )
        )
    }

    /**
     * The amount comes from the field's current decimal value, not from paymentViewData, so it
     * reflects what is typed even if the last edit showed the minimum-value error.
     */
    private fun buildChooseMethodData(): PaymentChooseMethodViewData {
        val currency = binding.etPaymentInputCurrency
              .getDecimalValue()
              .toDouble()

        return PaymentChooseMethodViewData(
            amountToPay = currency,
            customerCurrentBalance = response.customerCurrentBalance,
            isLongOverdue = invoicePaymentEnabled,
            status = response.status,
            automaticDebitAllowed = invoiceFinancingEnabled,
            paymentOptions = response.paymentOptions
        )
    }

    private fun navigateToFinancing() {
        startActivity(
            FinancingExplainActivity.createIntent(
                context = this@PaymentInputActivity,
                financingExplainViewData = FinancingExplainMapper.toExplainViewData(
                    response = response,
                    inputValue = binding.etPaymentInputCurrency.getDecimalValue().toDouble(),
                    isLongOverdue = invoicePaymentEnabled,
                    automaticDebitAllowed = invoiceFinancingEnabled
                )
            )
        )
    }

    /**
     * A helpText of 0 means no resource, which gives an empty label. Otherwise the label is the
     * resource text followed by a space and minimumPayableBalanceFormat.
     */
    private fun buildPaymentLabel(response: PaymentInfoResponse, data: PaymentViewData) = if (data.helpText != 0)
        "${getString(data.helpText)} ${response.minimumPayableBalanceFormat}"
    else
        emptyString()

    /**
     * A title of 0 falls back to the default header title resource.
     */
    private fun getHeaderTitle(data: PaymentViewData) = if (data.title != 0)
        getString(data.title)
    else
        getString(R.string.payment_input_header_title)

    /**
     * Outside the error scenario this returns an empty string, so the setError calls in the mask
     * callback pass empty text.
     */
    private fun getMaxValueMessage() = if (paymentViewData.isErrorScenery)
        getString(R.string.payment_input_error_max_value_message)
    else
        emptyString()

    /**
     * minimumLimitedPayableBalanceFormat fills the placeholder in the message.
     */
    private fun getMinValuePixMessage() = getString(
        R.string.payment_input_error_min_value_payable_pix_message,
        response.minimumLimitedPayableBalanceFormat
    )

    /**
     * The view data is not rebound here, so the cleared footer, the hidden buttons and the
     * disabled continue button stay until a later edit at or above the minimum calls bindViews.
     */
    private fun showMinValueFieldError(field: BaseTextField) = binding.run {
        field.run {
            setError(getMinValuePixMessage())
            tvPaymentInputComplementText.text = emptyString()
            btnPaymentInputTaxes.gone()
            btnPaymentInstallmentCompulsory.gone()
            btnPaymentInputContinue.setEnabled(false)
        }
    }

    private fun bindTaxesButton() = binding.btnPaymentInputTaxes.run {
        if (paymentViewData.isShowTaxesAndFeesButton) visible() else gone()
    }

    private fun bindInstallmentButton() = binding.btnPaymentInstallmentCompulsory.run {
        if (paymentViewData.isEligibleToCompulsory) visible() else gone()
    }

    /**
     * Opens the information page with a fixed category and page name.
     */
    private fun setupInstallmentButton() {
        binding.btnPaymentInstallmentCompulsory.setOnClickListener {
            startActivity(
                TextsInformationIdsActivity.createIntent(
                    context = this,
                    category = "LANDING_PAGE_INVOICE_FINANCING",
                    pageName = "EntendaFinanciamento"
                )
            )
        }
    }

    private fun setupCurrencyAccessibility() {
        moveAccessibilityFocusTo(binding.etPaymentInputCurrency)
    }

    /**
     * Runs on every success state, including one that follows a retry, so the value is reseeded
     * and the listeners are set again. The maximum 9.999999E6 is 9,999,999.
     */
    private fun setupCurrencyInput() = binding.run {
        val currency = etPaymentInputCurrency
        currency.setValue(response.currentBalance)
        currency.setMaxValue(9.999999E6)

        // Looks up the inner edit text by id inside the currency component to reach its IME
        // actions.
        val editText = currency.findViewById<TextFieldEditText>(R.id.editText)

        // Done hides the keyboard, drops focus and announces the field's text, and returning true
        // consumes the action. Every other action returns false so default handling runs.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                editText.dropFocus()
                editText.announceForAccessibility(etPaymentInputCurrency.getAnnounceText())
                return@setOnEditorActionListener true
            }
            false
        }

        // On focus, an announcement is made only when the field has error text or announce text.
        etPaymentInputCurrency.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                if (currency.getErrorText().isNullOrEmpty() &&
                    currency.getAnnounceText().isNullOrEmpty()
                ) return@setOnFocusChangeListener
                currency.announceForAccessibility(currency.getAnnounceText())
            }
        }

        // Invalid mask input is ignored; only valid input updates the screen.
        currency.setOnMaskErrorListener(object : IdsMask.OnMaskErrorListener {
            override fun <E> onMaskInvalid(
                view: BaseTextField,
                value: E?,
                raw: String
            ) {
            }

            override fun <E> onMaskValid(view: BaseTextField, value: E?, raw: String) {
                // getRawText is generic, and here it is read as a Double.
                val amountValue: Double = view.getRawText()
                when {
                    // The minimum check runs first. An amount below it shows the error and skips
                    // remapping, so paymentViewData keeps its last value.
                    viewModel.isBelowMinimumPayment(amountValue, response) -> {
                        showMinValueFieldError(view)
                    }
                    else -> {
                        // The view data is rebuilt for the typed amount and all views are rebound,
                        // which also resets the continue button from
                        // isPaymentInputContinueEnabledButton.
                        paymentViewData = viewModel.toViewData(
                            amountValue,
                            response
                        )
                        bindViews()
                        // compareToTotal returns a string label. The lesser-than-total case and
                        // the fallback both set the max-value error and the helper label, while
                        // greater-than-total sets only the error.
                        when (viewModel.compareToTotal(
                            amountValue,
                            response
                        )) {
                            "LESSER_THAN_TOTAL" -> {
                                view.setError(getMaxValueMessage())
                                currency.setHelperText(
                                    buildPaymentLabel(
                                        response = response,
                                        data = paymentViewData
                                    )
                                )
                            }
                            "GREATER_THAN_TOTAL" -> {
                                view.setError(getMaxValueMessage())
                            }
                            "EQUAL_THAN_ZERO" -> {
                                // Runs after bindViews, so it disables the continue button
                                // whatever the view data says.
                                btnPaymentInputContinue.run { setEnabled(false) }
                            }
                            else -> {
                                view.setError(getMaxValueMessage())
                                currency.setHelperText(
                                    buildPaymentLabel(
                                        response = response,
                                        data = paymentViewData
                                    )
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Enablement comes only from the current view data; showMinValueFieldError and the zero case
     * disable the button outside this method.
     */
    private fun bindPrimaryButton() = binding.btnPaymentInputContinue.run {
        setEnabled(paymentViewData.isPaymentInputContinueEnabledButton)
    }
}
