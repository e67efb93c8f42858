/*
 * Lets the user type an amount, requests a bank slip for it and then opens a success screen
 * showing the generated slip. onCreate inflates the binding, registers the activity as mask
 * listener on every currency input, fills header texts from the "BANK_SLIP" intent extra and
 * starts observing limits and slip results. Limits arrive through viewModel.screenState into
 * minLimit and maxLimit, which validateAmount reads on each value change to enable or disable the
 * primary button. A button click calls generateBankSlip, and bankSlipState then drives loading,
 * error handling through errorLauncher, or the success screen.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.bankslip

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.iti.setup.core.extension.registerErrorLauncher
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.StatusEnum
import br.com.daldadex.iti.setup.databinding.ActivityBankSlipBinding
import br.com.daldadex.iti.setup.domain.common.error.model.HandleError
import br.com.daldadex.iti.setup.domain.common.model.ProductsSetupEnum
import br.com.daldadex.iti.setup.domain.common.successmodel.ContainerSuccess
import br.com.daldadex.iti.setup.domain.common.successmodel.FooterButtonSuccess
import br.com.daldadex.iti.setup.domain.common.successmodel.HandleSuccess
import br.com.daldadex.iti.setup.domain.common.successmodel.HeaderSuccess
import br.com.daldadex.iti.setup.domain.hubcashin.bankslip.BankSlipVO
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ScreenContentModel
import br.com.daldadex.iti.setup.presentation.base.BaseSetupApiActivity
import br.com.daldadex.iti.setup.presentation.common.success.model.ButtonStyle
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.analytics.BankSlipAnalytics
import br.com.daldadex.iti.setup.presentation.hubcashin.bankslip.state.LimitBankSlipScreenState
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.inputCurrency.IdsInputCurrency
import com.daldadex.ids.components.masks.base.IdsMask
import com.elrerix.core.extensions.setTextAppearanceCompat
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.flow.collect
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BankSlipActivity : BaseSetupApiActivity(), IdsMask.OnMaskErrorListener {

    private val viewModel: BankSlipViewModel by viewModel()

    private val analytics: BankSlipAnalytics by inject()

    /**
     * Read lazily on first use in bindHeader; the !! means a missing extra throws a
     * NullPointerException during onCreate, so any caller must put a ScreenContentModel under
     * "BANK_SLIP".
     */
    private val bankSlipParams: ScreenContentModel by lazy {
        intent.getParcelableExtra("BANK_SLIP")!!
    }

    /**
     * Shared by both screenState observers and by validateAmount; null until a limits state
     * arrives, and validateAmount needs both set because it dereferences them with !!.
     */
    private var minLimit: Double? = null

    private var maxLimit: Double? = null

    private val binding: ActivityBankSlipBinding by lazy {
        ActivityBankSlipBinding.inflate(layoutInflater)
    }

    /**
     * Created as a property initializer, so the launcher is registered before the activity starts;
     * its retry lambda repeats the same generateBankSlip call as the primary button, using the
     * input's current value.
     */
    private val errorLauncher = registerErrorLauncher(
        this::onActionSelected
    ) {
        viewModel.generateBankSlip(binding.iicValue.animationDuration.toDouble())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root must be set before attachMaskErrorListeners walks it and before setupViews
        // binds its children.
        setContentView(binding.root)
        binding.root.attachMaskErrorListeners()
        setupViews()
        setupObservers()
        analytics.trackScreen()
        setHelpContentDescription()
    }

    private fun setupObservers() {
        observeLimits()
        observeBankSlipResponse()
    }

    private fun setupViews() {
        bindHeader()
        setupFirstIconClick()
        bindPrimaryText()
        setupPrimaryButton()
    }

    private fun bindHeader() {
        binding.header.setTitleLarge(bankSlipParams.title)
        binding.subtitle.setText(bankSlipParams.subTitle)
    }

    private fun bindPrimaryText() {
        binding.primaryButton.setPrimaryText(bankSlipParams.btnGenerate)
    }

    private fun setHelpContentDescription() {
        binding.header.setFirstIconContentDescription(
            getString(R.string.help_standard_strings_setup)
        )
    }

    /**
     * Back presses are ignored while the primary button shows loading, so the screen cannot be
     * left mid-request; hideLoading on SUCCESS or ERROR makes back work again.
     */
    override fun onBackPressed() {
        if (!binding.primaryButton.isPrimaryButtonLoading()) {
            super.onBackPressed()
        }
    }

    /**
     * Called on each masked value change of a registered IdsInputCurrency; only the field is used,
     * the previous value and raw text are ignored.
     */
    override fun <E> onMaskValueChanged(
        view: BaseTextField,
        previousValue: E,
        raw: String
    ) {
        observeLimitsForField(view)
    }

    override fun <E> onMaskError(view: BaseTextField, previousValue: E?, raw: String) {
    }

    /**
     * Holds the field that changed most recently; being non-null also marks that the screenState
     * observer below was already added, so that observer is added at most once.
     */
    private var limitsField: BaseTextField? = null

    /**
     * The first call only registers the observer, which validates once a limits state arrives;
     * later calls validate at once if both limits are known, otherwise they just record the field
     * and wait.
     */
    private fun observeLimitsForField(field: BaseTextField) {
        val alreadyObserving = limitsField != null
        limitsField = field
        if (alreadyObserving) {
            if (minLimit != null && maxLimit != null) {
                validateAmount(field, minLimit, maxLimit)
            }
            return
        }
        viewModel.screenState.observeNonNull(this) { state ->
            when (state) {
                is LimitBankSlipScreenState.SuccessBankSlipLimits -> {
                    minLimit = state.minValuePerBankSlip
                    maxLimit = state.maxValuePerBankSlip
                    minLimit?.let { min ->
                        maxLimit?.let { max ->
                            setHelperText(min, max)
                            // Uses limitsField so a state delivered later validates the field that
                            // changed last, not the one captured when the observer was added.
                            validateAmount(limitsField ?: field, minLimit, maxLimit)
                        }
                    }
                }
                else -> {
                    // Fallback limits when no limits were loaded
                    minLimit = 10.0
                    maxLimit = 20000.0
                    validateAmount(limitsField ?: field, minLimit, maxLimit)
                }
            }
        }
    }

    /**
     * The range check reads the minLimit and maxLimit fields, while the min and max arguments only
     * feed the message. Both bounds are inclusive: with limits 10.0 and 20000.0, a value of 5.0
     * fails 10.0 <= 5.0, so the field shows the error and the button is disabled, while 10.0
     * itself passes.
     */
    private fun validateAmount(field: BaseTextField, min: Double?, max: Double?) {
        val minValue = minLimit!!
        val maxValue = maxLimit!!
        // The amount is taken from iicValue.animationDuration, the same value that
        // setupPrimaryButton sends to generateBankSlip.
        val value = binding.iicValue.animationDuration as Double
        if (minValue <= value && value <= maxValue) {
            enablePrimaryButton()
            field.error = null
        } else {
            val message = getString(
                R.string.txt_value_min_and_max_bankslip_limit,
                min!!.formatCurrency(),
                max!!.formatCurrency()
            )
            field.error = message
            field.setError(message)
            disablePrimaryButton()
        }
    }

    /**
     * Uses the same formatted string as the out-of-range error, shown under the input as helper
     * text before the user types.
     */
    private fun setHelperText(min: Double, max: Double) {
        binding.iicValue.setHelperText(
            getString(
                R.string.txt_value_min_and_max_bankslip_limit,
                min.formatCurrency(),
                max.formatCurrency()
            )
        )
    }

    private fun observeBankSlipResponse() {
        viewModel.barcodeState
        // launchWhenResumed suspends collection while the activity is below RESUMED, for example
        // while the error or success screen is in front.
        lifecycleScope.launchWhenResumed {
            viewModel.bankSlipState.collect {
                when (it.status) {
                    StatusEnum.SUCCESS -> {
                        hideLoading()
                        // A SUCCESS state without data only stops the loading and stays on this
                        // screen.
                        it.data?.let { bankSlipVo -> showBankSlip(bankSlipVo) }
                    }
                    StatusEnum.ERROR -> {
                        hideLoading()
                        // Shows the input again after LOADING hid it, so the user can correct the
                        // value or retry.
                        binding.iicValue.setVisible(true)
                        handleFailure(
                            it.failure,
                            errorLauncher,
                            HandleError(subSectionTag = CASHIN)
                        )
                    }

                    StatusEnum.LOADING -> {
                        // Only the input is hidden here; the button's loading state was already
                        // set by showLoading in the click handler.
                        binding.iicValue.setVisible(false)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun showBankSlip(vo: BankSlipVO) {
        val headerSuccess = HeaderSuccess(
            title = bankSlipParams.successTitle,
            subtitle = bankSlipParams.successSubtitle,
            hasBackButton = true
        )
        // Amount and due date go into the two text rows, and the barcode becomes the value the
        // copy button copies.
        val containerSuccess = ContainerSuccess(
            primaryVisible = true,
            primaryTitle = getString(R.string.hint_value_bank_slip),
            primarySubtitle = vo.getAmount().formatValueToMonetary(),
            secondaryVisible = true,
            secondaryTitle = getString(R.string.due_date_bank_slip),
            secondarySubtitle = vo.getDueDate().formatDueDate(),
            valueText = vo.getBarcode(),
            buttonText = bankSlipParams.btnCopyCode,
            copyValue = bankSlipParams.btnCodeWasCopied,
        )

        val footerButtonSuccess = FooterButtonSuccess(
            style = ButtonStyle.PRIMARY,
            buttonText = bankSlipParams.btnFinish,
            analyticsLabel = "AcessarConta"
        )

        val handleSuccess = HandleSuccess(
            subSectionTag = CASHIN,
            header = headerSuccess,
            container = containerSuccess,
            footer = footerButtonSuccess,
            screenNameTag = "Boleto",
            suffixScreenNameTag = "Codigo"
        )

        openSuccessScreen(handleSuccess)
        // Once a slip has been generated and the success screen opened, HubCashIn is removed from
        // productsSetup.
        productsSetup.removeProduct(ProductsSetupEnum.HubCashIn)
    }

    /**
     * Formats with Joda in Brazilian Portuguese: day as two digits, the literal word de, then the
     * full month name.
     */
    private fun GregorianCalendar.formatDueDate(): String {
        val dateTime = DateTime(this)

        val formatter =
            DateTimeFormat.forPattern("dd 'de' MMMM")
                .withLocale(Locale("pt", "BR"))

        return formatter.print(dateTime)
    }

    /**
     * hideLoading resets the button, then fetchLimitBankSlip requests the limits; this observer
     * only stores limits and sets the helper text, and validation is left to
     * observeLimitsForField.
     */
    private fun observeLimits() {
        hideLoading()
        viewModel.fetchLimitBankSlip()
        viewModel.screenState.observeNonNull(this) { state ->
            when (state) {
                is LimitBankSlipScreenState.SuccessBankSlipLimits -> {
                    minLimit = state.minValuePerBankSlip
                    maxLimit = state.maxValuePerBankSlip

                    minLimit?.let { min ->
                        maxLimit?.let { max ->
                            setHelperText(min, max)
                        }
                    }
                }
                else -> {
                    // Shows the same fallback range that observeLimitsForField applies, but
                    // minLimit and maxLimit are not changed here.
                    setHelperText(10.0, 20000.0)
                }
            }
        }
    }

    private fun showLoading() {
        binding.primaryButton.setLoadingPrimaryButton(true)
    }

    private fun hideLoading() {
        binding.primaryButton.setLoadingPrimaryButton(false)
    }

    // Walks the view tree and registers this activity on every currency input
    private fun ViewGroup.attachMaskErrorListeners() {
        // Recurses into nested ViewGroups, so inputs at any depth are found.
        for (i in 0 until childCount) {
            when (val child = getChildAt(i)) {
                is IdsInputCurrency -> {
                    child.setOnMaskErrorListener(this@BankSlipActivity)
                    // Each input loses focus as it is registered.
                    child.clearFocus()
                }
                is ViewGroup -> child.attachMaskErrorListeners()
            }
        }
    }

    private fun setupPrimaryButton() {
        binding.primaryButton.setPrimaryButtonOnClickListener {
            // The request is sent before the button shows loading; the button stays loading until
            // a SUCCESS or ERROR state calls hideLoading.
            viewModel.generateBankSlip(binding.iicValue.animationDuration.toDouble())
            showLoading()
            analytics.trackGenerateBankSlip()
        }
    }

    private fun setupFirstIconClick() {
        // Each tap builds a new text view with the help text, records the information event and
        // opens an action sheet holding it.
        binding.header.setFirstIconClick {
            (
                IdsText(this, null, 0).apply {
                    text = bankSlipParams.helpText
                    setTextAppearanceCompat(R.style.Ids_Text_Body_Body1_Default_Variant_Regular)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Only bottom padding, 24 dp, so the text keeps space below it inside the
                    // sheet.
                    setPadding(0, 0, 0, dp(24))

                    analytics.trackInformation()

                    IdsActionSheet(this@BankSlipActivity, this).apply {
                        setHeaderTitle(bankSlipParams.helpTitle)
                        setShowDragHandle(true)
                        setCanceledOnTouchOutside(true)
                        enableSkipCollapsed(false)
                        show()
                    }
                }
                )
        }
    }

    private fun disablePrimaryButton() {
        // validateAmount alone toggles enabled state: off when the amount is out of range, on when
        // it is inside.
        binding.primaryButton.isEnabled = false
    }

    private fun enablePrimaryButton() {
        binding.primaryButton.isEnabled = true
    }

    companion object {
        /**
         * Used as subSectionTag for both the error handling and the success screen.
         */
        const val CASHIN = "Cashin"
    }
}
