/*
 * Shows the payment options for a credit card invoice, built from view data passed in the
 * launching intent. On create it logs a view event and asks the view model to turn the invoice
 * status into a view type. It then fills three cards (continue paying, installment, change value)
 * with text chosen by status, and attaches click handlers that log an event and open another
 * screen. The installment card's handler depends on the view type, and on tablets each handler
 * goes on the card's icon rather than on the whole card. Every render and navigation step that
 * reads viewData does nothing when it is null.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityFinancingChooseOptionsBinding
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.FinancingChooseOptionsViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.mapper.FinancingChooseViewType
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.model.FinancingChooseOptionsViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.tracker.FinancingTracker
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentChooseMethodViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.InvoiceStatus
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.PaymentChooseMethodActivity
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.PaymentInputActivity
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.ids.components.extension.hideView
import com.daldadex.ids.components.extension.showView
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.hideFromAccessibility
import com.daldadex.iti.core.extensions.isTablet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FinancingChooseOptionsActivity : BaseActivity() {

    /**
     * Read lazily from the extra that createIntent stores under BUNDLE_FINANCING_VIEW_DATA. It is
     * null when the extra is absent, and then the card texts stay unset and continue paying opens
     * nothing.
     */
    private val viewData: FinancingChooseOptionsViewData? by lazy {
        intent.getParcelableExtra<FinancingChooseOptionsViewData>(BUNDLE_FINANCING_VIEW_DATA)
    }

    private val tracker: FinancingTracker by inject()
    private val routes: CreditCardExternalRoutes by inject()
    private val viewModel: FinancingChooseOptionsViewModel by viewModel()

    /**
     * Inflating also calls setContentView. The first access to binding, which happens inside
     * loadViewType during onCreate, is what puts the layout on screen.
     */
    private val binding: ActivityFinancingChooseOptionsBinding by lazy {
        ActivityFinancingChooseOptionsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Tracking runs before rendering. setupAccessibility comes last, so it reuses the binding that
     * rendering already created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackEscolherOpcoesView()
        loadViewType()
        setupAccessibility()
    }

    /**
     * Hides the three arrow icons from accessibility services. On tablets these same icons are the
     * click targets set further down.
     */
    private fun setupAccessibility() = binding.apply {
        iconOpenInstallmentInfoScreen.hideFromAccessibility()
        iconContinuePayment.hideFromAccessibility()
        iconOpenPaymentInputView.hideFromAccessibility()
    }

    private fun loadViewType() {
        // A null viewData passes a null status to the view model, which decides the view type for
        // that case.
        viewModel.resolveViewType(viewData?.invoiceStatus).run {
            renderViewType(this)
        }
    }

    /**
     * All known types render the same three cards and differ only in installment-card visibility
     * and in which installment handler, if any, is attached. The two without-installments cases
     * attach none. Unknown throws NoSuchElementException from onCreate, so the screen never gets
     * its click listeners.
     */
    private fun renderViewType(viewType: FinancingChooseViewType) {
        when (viewType) {
            is FinancingChooseViewType.ClosedWithoutInstallments -> {
                renderLayout(viewType.visibilityInstallmentCard)
            }
            is FinancingChooseViewType.OverdueWithoutInstallments -> {
                renderLayout(viewType.visibilityInstallmentCard)
            }
            is FinancingChooseViewType.ClosedWithOnlyInstallment -> {
                setupContinuePaymentClick()
                renderLayout(viewType.visibilityInstallmentCard)
            }
            is FinancingChooseViewType.OverdueWithInstallments -> {
                setupInstallmentInfoClick()
                renderLayout(viewType.visibilityInstallmentCard)
            }
            is FinancingChooseViewType.Unknown -> throw NoSuchElementException("Unknown FinancingChooseViewType")
        }
        // Back, continue paying and change value are wired the same way for every known view type.
        setupClickListeners()
    }

    /**
     * Each step reads viewData on its own and skips its work when it is null.
     */
    private fun renderLayout(visibilityInstallmentCard: Boolean) {
        renderContinuePayment()
        renderInstallmentCard(visibilityInstallmentCard)
        renderChooseValue()
    }

    private fun renderContinuePayment() {
        this.viewData?.let { viewData ->
            binding.apply {
                // The title embeds inputValue formatted as currency.
                titleCardContinuePayment.text = getString(
                    R.string.choose_options_card_continue_payment_title,
                    viewData.inputValue.formatCurrency()
                )
                subtitleContinuePayment.text = getContinuePaymentSubtitle(viewData)
            }
        }
    }

    /**
     * CLOSED and OVERDUE pick different strings, both filled with installmentsMonthTotal. Any
     * other status gives an empty subtitle. The title, subtitle and choose-value helpers below
     * follow the same pattern.
     */
    private fun getContinuePaymentSubtitle(viewData: FinancingChooseOptionsViewData): String {
        return when (viewData.invoiceStatus) {
            "CLOSED" -> {
                getString(
                    R.string.choose_options_card_invoice_closed_continue_payment_subtitle,
                    viewData.installmentsMonthTotal
                )
            }
            "OVERDUE" -> {
                getString(
                    R.string.choose_options_card_invoice_overdue_continue_payment_subtitle,
                    viewData.installmentsMonthTotal
                )
            }
            else -> emptyString()
        }
    }

    /**
     * Visibility comes from the view type, but the title and subtitle are set even when the card
     * is hidden.
     */
    private fun renderInstallmentCard(visibilityInstallmentCard: Boolean) {
        viewData?.let {
            if (visibilityInstallmentCard) {
                binding.cardInstallment.showView()
            } else {
                binding.cardInstallment.hideView()
            }

            binding.titleCardInstallment.text = getSimulateInstallmentTitle(it)
            binding.subtitleInstallment.text = getSimulateInstallmentSubtitle(it)
        }
    }

    private fun getSimulateInstallmentTitle(viewData: FinancingChooseOptionsViewData): String {
        return when (viewData.invoiceStatus) {
            "CLOSED" -> {
                getString(R.string.choose_options_card_invoice_closed_simulate_installment_title)
            }
            "OVERDUE" -> {
                getString(R.string.choose_options_card_invoice_overdue_simulate_installment_title)
            }
            else -> emptyString()
        }
    }

    private fun getSimulateInstallmentSubtitle(viewData: FinancingChooseOptionsViewData): String {
        return when (viewData.invoiceStatus) {
            "CLOSED" -> {
                getString(R.string.choose_options_card_invoice_closed_simulate_installment_subtitle)
            }
            "OVERDUE" -> {
                // A null agreementInterestRate fills the rate placeholder with an empty string.
                getString(
                    R.string.choose_options_card_invoice_overdue_simulate_installment_subtitle,
                    viewData.agreementInterestRate ?: emptyString()
                )
            }
            else -> emptyString()
        }
    }

    private fun renderChooseValue() {
        this.viewData?.let { viewData ->
            binding.apply {
                titleCardPaymentChangeValue.text = getString(R.string.choose_options_card_choose_value_title)
                subtitlePaymentChangeValue.text = getChooseValueSubtitle(viewData)
            }
        }
    }

    private fun getChooseValueSubtitle(viewData: FinancingChooseOptionsViewData): String {
        return when (viewData.invoiceStatus) {
            "CLOSED" -> {
                getString(R.string.choose_options_card_invoice_closed_choose_value_subtitle)
            }
            "OVERDUE" -> {
                getString(R.string.choose_options_card_invoice_overdue_choose_value_subtitle)
            }
            else -> emptyString()
        }
    }

    private fun setupClickListeners() {
        binding.header.setOnBackClick {
            tracker.trackEscolherOpcoesVoltarClick()
            closeScreen()
        }

        // On tablets the icon is the click target, elsewhere the whole card
        if (this.isTablet()) {
            binding.iconContinuePayment.setOnClickListener {
                tracker.trackContinuarPagandoClick()
                openChooseMethodScreen()
            }
        } else {
            binding.cardContinuePayment.setOnClickListener {
                tracker.trackContinuarPagandoClick()
                openChooseMethodScreen()
            }
        }

        // The change-value action follows the same tablet rule as continue paying.
        if (this.isTablet()) {
            binding.iconOpenPaymentInputView.setOnClickListener {
                tracker.trackMudarValorPagamentoClick()
                openPaymentInputScreen()
            }
        } else {
            binding.cardPaymentChangeValue.setOnClickListener {
                tracker.trackMudarValorPagamentoClick()
                openPaymentInputScreen()
            }
        }
    }

    /**
     * Used only for overdue invoices with installments. It logs the installment-option event and
     * opens the intent from routes.getCancelIntent.
     */
    private fun setupInstallmentInfoClick() = binding.apply {
        if (this@FinancingChooseOptionsActivity.isTablet()) {
            iconOpenInstallmentInfoScreen.setOnClickListener {
                tracker.trackEscolhaOpcaoParcelamentoClick()
                startActivity(routes.getCancelIntent(this@FinancingChooseOptionsActivity))
            }
        } else {
            cardInstallment.setOnClickListener {
                tracker.trackEscolhaOpcaoParcelamentoClick()
                startActivity(routes.getCancelIntent(this@FinancingChooseOptionsActivity))
            }
        }
    }

    /**
     * Uses the same targets and destination as setupInstallmentInfoClick and differs only in the
     * event it tracks. renderViewType calls at most one of the two, so they never overwrite each
     * other.
     */
    private fun setupContinuePaymentClick() = binding.apply {
        if (this@FinancingChooseOptionsActivity.isTablet()) {
            iconOpenInstallmentInfoScreen.setOnClickListener {
                tracker.trackSimularParcelamentoClick()
                startActivity(routes.getCancelIntent(this@FinancingChooseOptionsActivity))
            }
        } else {
            cardInstallment.setOnClickListener {
                tracker.trackSimularParcelamentoClick()
                startActivity(routes.getCancelIntent(this@FinancingChooseOptionsActivity))
            }
        }
    }

    /**
     * InvoiceStatus.valueOf throws IllegalArgumentException when invoiceStatus is not exactly the
     * name of an enum constant, so the status string must match an InvoiceStatus name. The payment
     * data passes through unchanged from this screen's view data.
     */
    private fun openChooseMethodScreen() {
        viewData?.let {
            val intent = PaymentChooseMethodActivity.createIntent(
                this@FinancingChooseOptionsActivity,
                PaymentChooseMethodViewData(
                    amountToPay = it.inputValue,
                    customerCurrentBalance = it.customerCurrentBalance,
                    isLongOverdue = it.isLongOverdue,
                    status = InvoiceStatus.valueOf(it.invoiceStatus),
                    automaticDebitAllowed = it.automaticDebitAllowed,
                    paymentOptions = it.paymentOptions
                )
            )

            startActivity(intent)
        }
    }

    /**
     * With CLEAR_TOP plus SINGLE_TOP, an existing PaymentInputActivity in the task has the
     * activities above it removed and receives this intent through onNewIntent rather than being
     * recreated. This screen then closes itself.
     */
    private fun openPaymentInputScreen() {
        startActivity(
            PaymentInputActivity.createIntent(this@FinancingChooseOptionsActivity).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        )
        closeScreen()
    }

    /**
     * Runs the inherited back handling and then calls finish explicitly, so the activity finishes
     * even if the inherited back handling does not.
     */
    private fun closeScreen() {
        super.onBackPressed()
        finish()
    }

    companion object {
        private const val BUNDLE_FINANCING_VIEW_DATA = "BUNDLE_FINANCING_VIEW_DATA"

        /**
         * Callers use this to launch the screen. The stored extra is what the lazy viewData reads
         * back under the same key.
         */
        fun createIntent(context: Context, viewData: FinancingChooseOptionsViewData): Intent {
            return Intent(context, FinancingChooseOptionsActivity::class.java).apply {
                putExtra(BUNDLE_FINANCING_VIEW_DATA, viewData)
            }
        }
    }
}
