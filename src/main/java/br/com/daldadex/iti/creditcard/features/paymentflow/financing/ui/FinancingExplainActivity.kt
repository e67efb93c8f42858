/*
 * Shows a screen explaining how an unpaid credit card invoice gets financed, filled from a charges
 * response that the view model fetches. On creation it starts collecting the view model's state
 * flow and then requests the charges. Loading, error and success states toggle a loading screen,
 * show retryable error screens, or store the response. On success, the invoice status from the
 * launching intent and eligibility flags from the view model's installments toggle pick one of
 * four layout entries, whose string resources fill the header and the automatic and optional
 * customizable sections. Click listeners are set only after that binding and read the stored
 * response and layout, so they rely on a successful fetch having run first.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.ScreenError
import br.com.daldadex.iti.creditcard.common.utils.setAccessibilityEnabled
import br.com.daldadex.iti.creditcard.databinding.ActionSheetFinancingValuesBinding
import br.com.daldadex.iti.creditcard.databinding.ActivityFinancingExplainBinding
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.FinancingExplainViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.FinancingExplainViewState
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.mapper.FinancingOptionsMapper
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model.FinancingExplainViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.remote.model.GetChargesResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.tracker.FinancingTracker
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.ui.adapters.FinancingExplainAdapter
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.InvoiceStatus
import br.com.daldadex.iti.creditcard.features.textsinformation.ui.TextsInformationIdsActivity
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.iti.core.extensions.announceForAccessibility
import com.daldadex.iti.core.extensions.emptyText
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.setAsLink
import com.daldadex.iti.core.extensions.show
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.NoSuchElementException

class FinancingExplainActivity : BaseActivity() {

    private val viewModel by viewModel<FinancingExplainViewModel>()
    private val tracker by inject<FinancingTracker>()
    /**
     * Nullable because the extra may be absent. When it is absent, resolveLayout throws and the
     * options button does nothing. The key must match the one written by createIntent.
     */
    private val viewData: FinancingExplainViewData? by lazy {
        intent.getParcelableExtra<FinancingExplainViewData>("BUNDLE_FINANCING_EXPLAIN_DATA")
    }
    /**
     * setContentView runs on the first access of binding, from whichever of updateLoading,
     * bindContent or setupValuesButton touches it first, so the layout is attached without an
     * explicit call in onCreate.
     */
    private val binding by lazy {
        ActivityFinancingExplainBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Assigned only in resolveLayout, after a successful fetch. navigateToHelp reads it, so
     * reading it before success would throw UninitializedPropertyAccessException.
     */
    private lateinit var layoutData: FinancingExplainLayoutData
    /**
     * Assigned in showCharges before resolveLayout runs, because bindContent, the options click
     * and showValuesDialog all read it.
     */
    private lateinit var getChargesResponse: GetChargesResponse

    /**
     * The state collector is launched before the fetch is requested. The view tracking event fires
     * on every onCreate, including when the activity is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackFinancingExplanationView()
        handleGetCharges()
        requestCharges()
        setupValuesButton()
    }

    /**
     * Also reached from the header back button and from the dismiss callbacks of both error
     * screens, so each of those paths records this back-click event too.
     */
    override fun onBackPressed() {
        tracker.trackExplicacaoVoltarClick()
        super.onBackPressed()
    }

    /**
     * The same fetchCharges call is reused as the retry action of both error screens.
     */
    private fun requestCharges() = viewModel.fetchCharges()

    /**
     * Collection is tied to lifecycleScope, so it is cancelled when the activity is destroyed.
     * Every emitted state is routed to exactly one of the four handlers.
     */
    private fun handleGetCharges() = lifecycleScope.launch {
        viewModel.state.collect {
            when (it) {
                is FinancingExplainViewState.OnError -> showError()
                is FinancingExplainViewState.OnNetworkError -> showNetworkError()
                is FinancingExplainViewState.OnLoading -> updateLoading(true)
                is FinancingExplainViewState.OnSuccess -> showCharges(it.response)
            }
        }
    }

    /**
     * Loading is turned off first so the loading screen does not stay over the error. Retry calls
     * fetchCharges again, which feeds new states back through the same collector.
     */
    private fun showError() {
        updateLoading(false)
        ScreenError.showGenericError(
            this,
            this,
            { viewModel.fetchCharges() },
            { onBackPressed() }
        )
    }

    /**
     * Same flow as showError, but shows the network-specific error screen with the same retry and
     * back actions.
     */
    private fun showNetworkError() {
        updateLoading(false)
        ScreenError.showNetworkError(
            this,
            this,
            { viewModel.fetchCharges() },
            { onBackPressed() }
        )
    }

    /**
     * With true, the main container loses accessibility, a loading message is announced, the
     * loading screen is shown and the main container is hidden. With false, the loading screen is
     * shown and then hidden, and the main container stays hidden, so content reappears only when
     * bindContent shows it on success.
     */
    private fun updateLoading(isLoading: Boolean) = binding.apply {
        mainContainer.setAccessibilityEnabled(!isLoading)
        if (isLoading) announceForAccessibility(getString(R.string.template_loading_view_message))
        loadingScreen.root.show()
        mainContainer.hide()
        if (!isLoading) {
            loadingScreen.root.hide()
            header.requestAccessibilityFocus()
        }
    }

    /**
     * Order matters: the response must be stored before resolveLayout, since the binding and the
     * listeners read the field.
     */
    private fun showCharges(response: GetChargesResponse) {
        updateLoading(false)
        getChargesResponse = response
        resolveLayout()
    }

    /**
     * Picks the layout from status and toggle flags. For example, OVERDUE with
     * isInstallmentAndAgreementEligible true gives OVERDUE_ELIGIBLE, while CLOSED checks only
     * isInstallmentEligible. Binding and listeners are applied on every success, so a retried
     * fetch rebinds the screen and replaces the previous listeners.
     */
    private fun resolveLayout() {
        layoutData = when (viewData?.invoiceStatus) {
            InvoiceStatus.OVERDUE -> {
                if (viewModel.getInstallmentsToggle().isInstallmentAndAgreementEligible) {
                    FinancingExplainLayoutData.OVERDUE_ELIGIBLE
                } else {
                    FinancingExplainLayoutData.OVERDUE_INELIGIBLE
                }
            }
            InvoiceStatus.CLOSED -> {
                if (viewModel.getInstallmentsToggle().isInstallmentEligible) {
                    FinancingExplainLayoutData.CLOSED_ELIGIBLE
                } else {
                    FinancingExplainLayoutData.CLOSED_INELIGIBLE
                }
            }
            else -> throw NoSuchElementException("Invalid scenario")
        }
        bindContent()
        setupClickListeners()
    }

    @Suppress("LongMethod")
    private fun bindContent() = with(binding) {
        mainContainer.show()

        headerTitle.text = getString(layoutData.headerTitle)
        headerMessage1.text = getString(layoutData.headerMessage1)
        headerMessage2.text = getString(layoutData.headerMessage2)
        headerMessage3.text = getString(layoutData.headerMessage3)

        optionsTitle.text = getString(layoutData.optionsTitle)

        automaticTitle.text = getString(layoutData.automaticTitle)
        automaticSubtitle.text = getString(layoutData.automaticSubtitle)
        // minimumPaymentCharges is nullable. When it or its rotary interest is missing, emptyText
        // is formatted into the third automatic item.
        val minimumPaymentData = getChargesResponse.minimumPaymentCharges
        val automaticItems = listOf(
            getString(layoutData.automaticItem1),
            getString(layoutData.automaticItem2),
            getString(layoutData.automaticItem3, minimumPaymentData?.rotaryInterest ?: emptyText())
        )
        automaticRecycler.adapter = FinancingExplainAdapter(automaticItems)

        // Only CLOSED_ELIGIBLE and OVERDUE_ELIGIBLE set customizableVisible and all five
        // customizable ids, so the current entries never reach the ?: 0 fallbacks.
        if (layoutData.customizableVisible) {
            customizableLayout.show()

            customizableTitle.text = getString(layoutData.customizableTitle ?: 0)
            customizableSubtitle.text = getString(layoutData.customizableSubtitle ?: 0)
            // Unlike minimumPaymentCharges, installmentCharges is read without a safe call, and
            // its installment interest fills the third customizable item.
            val customizableItems = listOf(
                getString(layoutData.customizableItem1 ?: 0),
                getString(layoutData.customizableItem2 ?: 0),
                getString(layoutData.customizableItem3 ?: 0, getChargesResponse.installmentCharges.installmentInterest),
            )
            customizableRecycler.adapter = FinancingExplainAdapter(customizableItems)
        } else {
            customizableLayout.hide()
        }
    }

    /**
     * The accessibility check runs once at bind time. With accessibility on, only the values
     * button opens the sheet; otherwise the whole values layout is the click target.
     */
    private fun setupClickListeners() = with(binding) {
        header.setOnBackClick {
            onBackPressed()
        }
        if (isAccessibilityEnabled()) {
            this.valuesButton.setOnClickListener { onValuesRequested() }
        } else {
            this.valuesLayout.setOnClickListener { onValuesRequested() }
        }
        helpButton.setOnClickListener {
            tracker.trackQueroEntenderMelhorClick()
            navigateToHelp()
        }
        // When viewData is null the click is tracked but nothing opens. The agreement interest
        // rate is nullable and passed to the mapper as is.
        optionsButton.setOnClickListener {
            tracker.trackEscolherComoContinuarClick()
            viewData?.also { viewData ->
                val chooseViewData = FinancingOptionsMapper.toChooseOptionsViewData(
                    viewData,
                    getChargesResponse.agreementCharges?.interestRate
                )
                // The next screen is started on top of this one, without finishing this activity.
                FinancingChooseOptionsActivity.createIntent(this@FinancingExplainActivity, chooseViewData).also {
                    startActivity(it)
                }
            }
        }
    }

    /**
     * Runs in onCreate, independently of the fetch, so the link styling is applied even while
     * loading or on error.
     */
    private fun setupValuesButton() {
        binding.valuesButton.setAsLink()
    }

    /**
     * Covers all four layout entries. Eligible layouts open the financing help screen, and
     * ineligible ones open a generic text information screen identified by the two fixed keys.
     */
    private fun navigateToHelp() {
        when (layoutData) {
            FinancingExplainLayoutData.CLOSED_ELIGIBLE,
            FinancingExplainLayoutData.OVERDUE_ELIGIBLE -> {
                val intent = FinancingHelpActivity.createIntent(this)
                startActivity(intent)
            }
            FinancingExplainLayoutData.CLOSED_INELIGIBLE,
            FinancingExplainLayoutData.OVERDUE_INELIGIBLE -> {
                val intent = TextsInformationIdsActivity.createIntent(
                    this,
                    "LANDING_PAGE_INVOICE_FINANCING",
                    "EntendaFinanciamento"
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Both click targets from setupClickListeners end here, so the event is tracked once per tap.
     */
    private fun onValuesRequested() {
        tracker.trackEncargosFinanciamentoClick()
        showValuesDialog()
    }

    /**
     * A new action sheet and content binding are built on every call. Any missing part of the
     * charges falls back to emptyText in the format arguments. For example, a null iof puts
     * emptyText into both the fixed and the daily IOF placeholders.
     */
    private fun showValuesDialog() {
        val contentBinding = ActionSheetFinancingValuesBinding.inflate(layoutInflater)

        val minimumPaymentCharges = getChargesResponse.minimumPaymentCharges
        val iofFixedValue = minimumPaymentCharges?.iof?.fixedIOFRate ?: emptyText()
        val iofDailyValue = minimumPaymentCharges?.iof?.dailyIOFRate ?: emptyText()
        contentBinding.iofText.text = getString(R.string.financing_values_dialog_iof_value, iofFixedValue, iofDailyValue)

        // The rotary CET per month and per year fill the two placeholders of the CET string in
        // that order.
        val cetMonth = minimumPaymentCharges?.rotaryCet?.cetPerMonth ?: emptyText()
        val cetYear = minimumPaymentCharges?.rotaryCet?.cetPerYear ?: emptyText()
        contentBinding.cetText.text = getString(R.string.financing_values_dialog_cet_value, cetMonth, cetYear)

        // The sheet shows a close button and cannot be dragged to dismiss.
        IdsActionSheet(this, contentBinding.root).apply {
            setHeaderTitle(getString(R.string.financing_values_dialog_title))
            setShowCloseButton(true)
            setDraggable(false)
            show()
        }
    }

    companion object {
        /**
         * Stores the view data under the same key that the viewData property reads back.
         */
        fun createIntent(context: Context, financingExplainViewData: FinancingExplainViewData): Intent {
            return Intent(context, FinancingExplainActivity::class.java)
                .putExtra(
                    "BUNDLE_FINANCING_EXPLAIN_DATA",
                    financingExplainViewData
                )
        }

        /**
         * Holds string resource ids per scenario. The customizable fields default to null and are
         * only read when customizableVisible is true.
         */
        enum class FinancingExplainLayoutData(
            val customizableVisible: Boolean,
            @StringRes val headerTitle: Int,
            @StringRes val headerMessage1: Int,
            @StringRes val headerMessage2: Int,
            @StringRes val headerMessage3: Int,
            @StringRes val optionsTitle: Int,
            @StringRes val automaticTitle: Int,
            @StringRes val automaticSubtitle: Int,
            @StringRes val automaticItem1: Int,
            @StringRes val automaticItem2: Int,
            @StringRes val automaticItem3: Int,
            @StringRes val customizableTitle: Int? = null,
            @StringRes val customizableSubtitle: Int? = null,
            @StringRes val customizableItem1: Int? = null,
            @StringRes val customizableItem2: Int? = null,
            @StringRes val customizableItem3: Int? = null,
        ) {
            /**
             * Closed invoice with installment eligibility; shows the customizable section.
             */
            CLOSED_ELIGIBLE(
                customizableVisible = true,
                headerTitle = R.string.financing_explain_closed_eligible_header_title,
                headerMessage1 = R.string.financing_explain_closed_eligible_header_message_1,
                headerMessage2 = R.string.financing_explain_closed_eligible_header_message_2,
                headerMessage3 = R.string.financing_explain_closed_eligible_header_message_3,
                optionsTitle = R.string.financing_explain_closed_eligible_options_title,
                automaticTitle = R.string.financing_explain_closed_eligible_automatic_title,
                automaticSubtitle = R.string.financing_explain_closed_eligible_automatic_subtitle,
                automaticItem1 = R.string.financing_explain_closed_eligible_automatic_item_1,
                automaticItem2 = R.string.financing_explain_closed_eligible_automatic_item_2,
                automaticItem3 = R.string.financing_explain_closed_eligible_automatic_item_3,
                customizableTitle = R.string.financing_explain_closed_eligible_customizable_title,
                customizableSubtitle = R.string.financing_explain_closed_eligible_customizable_subtitle,
                customizableItem1 = R.string.financing_explain_closed_eligible_customizable_item_1,
                customizableItem2 = R.string.financing_explain_closed_eligible_customizable_item_2,
                customizableItem3 = R.string.financing_explain_closed_eligible_customizable_item_3,
            ),
            /**
             * Closed invoice without installment eligibility; only the automatic section is shown.
             */
            CLOSED_INELIGIBLE(
                customizableVisible = false,
                headerTitle = R.string.financing_explain_closed_ineligible_header_title,
                headerMessage1 = R.string.financing_explain_closed_ineligible_header_message_1,
                headerMessage2 = R.string.financing_explain_closed_ineligible_header_message_2,
                headerMessage3 = R.string.financing_explain_closed_ineligible_header_message_3,
                optionsTitle = R.string.financing_explain_closed_ineligible_options_title,
                automaticTitle = R.string.financing_explain_closed_ineligible_automatic_title,
                automaticSubtitle = R.string.financing_explain_closed_ineligible_automatic_subtitle,
                automaticItem1 = R.string.financing_explain_closed_ineligible_automatic_item_1,
                automaticItem2 = R.string.financing_explain_closed_ineligible_automatic_item_2,
                automaticItem3 = R.string.financing_explain_closed_ineligible_automatic_item_3,
            ),
            /**
             * Overdue invoice eligible for installment and agreement; shows the customizable
             * section.
             */
            OVERDUE_ELIGIBLE(
                customizableVisible = true,
                headerTitle = R.string.financing_explain_overdue_eligible_header_title,
                headerMessage1 = R.string.financing_explain_overdue_eligible_header_message_1,
                headerMessage2 = R.string.financing_explain_overdue_eligible_header_message_2,
                headerMessage3 = R.string.financing_explain_overdue_eligible_header_message_3,
                optionsTitle = R.string.financing_explain_overdue_eligible_options_title,
                automaticTitle = R.string.financing_explain_overdue_eligible_automatic_title,
                automaticSubtitle = R.string.financing_explain_overdue_eligible_automatic_subtitle,
                automaticItem1 = R.string.financing_explain_overdue_eligible_automatic_item_1,
                automaticItem2 = R.string.financing_explain_overdue_eligible_automatic_item_2,
                automaticItem3 = R.string.financing_explain_overdue_eligible_automatic_item_3,
                customizableTitle = R.string.financing_explain_overdue_eligible_customizable_title,
                customizableSubtitle = R.string.financing_explain_overdue_eligible_customizable_subtitle,
                customizableItem1 = R.string.financing_explain_overdue_eligible_customizable_item_1,
                customizableItem2 = R.string.financing_explain_overdue_eligible_customizable_item_2,
                customizableItem3 = R.string.financing_explain_overdue_eligible_customizable_item_3,
            ),
            /**
             * Overdue invoice without that eligibility; the customizable section stays hidden.
             */
            OVERDUE_INELIGIBLE(
                customizableVisible = false,
                headerTitle = R.string.financing_explain_overdue_ineligible_header_title,
                headerMessage1 = R.string.financing_explain_overdue_ineligible_header_message_1,
                headerMessage2 = R.string.financing_explain_overdue_ineligible_header_message_2,
                headerMessage3 = R.string.financing_explain_overdue_ineligible_header_message_3,
                optionsTitle = R.string.financing_explain_overdue_ineligible_options_title,
                automaticTitle = R.string.financing_explain_overdue_ineligible_automatic_title,
                automaticSubtitle = R.string.financing_explain_overdue_ineligible_automatic_subtitle,
                automaticItem1 = R.string.financing_explain_overdue_ineligible_automatic_item_1,
                automaticItem2 = R.string.financing_explain_overdue_ineligible_automatic_item_2,
                automaticItem3 = R.string.financing_explain_overdue_ineligible_automatic_item_3,
            );
        }
    }
}
