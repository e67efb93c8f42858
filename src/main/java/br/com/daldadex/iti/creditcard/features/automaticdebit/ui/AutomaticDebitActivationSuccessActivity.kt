/*
 * Shows the confirmation screen after automatic debit is turned on, picking one of three layouts
 * from the view data passed in the launching intent. onCreate calls render, which checks whether
 * the invoice is due today, then whether it is overdue, and otherwise falls back to the default
 * layout. Each layout builder logs its own screen name, puts the formatted debit start date into
 * the subtitle, and wires the header and buttons to tracker actions. The close icon, back press
 * and every button except the payment one open the automatic debit management screen and finish
 * this activity.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.toDate
import br.com.daldadex.iti.creditcard.common.utils.toDisplayDate
import br.com.daldadex.iti.creditcard.databinding.ActivityAutomaticDebitSuccessBinding
import br.com.daldadex.iti.creditcard.databinding.ViewAutomaticDebitSuccessActivateBinding
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.model.AutomaticDebitSuccessActivateViewData
import br.com.daldadex.iti.creditcard.features.automaticdebit.tracker.AutomaticDebitTrackerNew
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.PaymentInputActivity
import com.daldadex.ids.components.finish.FinishFixedButtonData
import com.daldadex.ids.components.finish.FinishTemplateContainer
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateFixedButtons
import com.daldadex.ids.components.finish.FinishTemplateHeader
import org.koin.android.ext.android.inject

class AutomaticDebitActivationSuccessActivity : BaseActivity() {

    private val tracker: AutomaticDebitTrackerNew by inject()

    /**
     * Inflation and setContentView run on the first access to binding. render only touches binding
     * when viewData is non-null, so without the extra the content view is never set.
     */
    private val binding by lazy {
        ActivityAutomaticDebitSuccessBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * This is null when the intent lacks the extra, for example when the activity was started
     * without createIntent. In that case render draws nothing.
     */
    private val viewData by lazy {
        intent.getParcelableExtra<AutomaticDebitSuccessActivateViewData>(BUNDLE_VIEW_DATA)
    }

    companion object {
        private const val BUNDLE_VIEW_DATA = "BUNDLE_VIEW_DATA"

        /**
         * There is one screen name per layout variant. Each action constant below is always sent
         * paired with the screen name of the layout that produced the click.
         */
        private const val TRACKER_SCREEN_SUCCESS_ACTIVATE = "FinalizacaoDebitoAutomaticoAtivado"
        private const val TRACKER_SCREEN_INVOICE_DUE_TODAY = "FinalizacaoDebitoAutomaticoAtivadoNoVencimento"
        private const val TRACKER_SCREEN_INVOICE_OVERDUE = "FinalizacaoDebitoAutomaticoAtivadoFaturaAtrasada"
        private const val TRACKER_ACTION_CLOSE = "BtnFechar"
        private const val TRACKER_ACTION_UNDERSTOOD = "BtnEntendi"
        private const val TRACKER_ACTION_PAY_CURRENT_BILL = "BtnPagarFaturaAtual"
        private const val TRACKER_ACTION_PAY_OVERDUE_BILL = "BtnPagarFaturaAtrasada"

        /**
         * This keeps the extra key private to this class, so callers cannot put the view data
         * under a different key.
         */
        fun createIntent(
            context: Context,
            viewData: AutomaticDebitSuccessActivateViewData
        ): Intent {
            return Intent(context, AutomaticDebitActivationSuccessActivity::class.java)
                .putExtra(BUNDLE_VIEW_DATA, viewData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        render()
    }

    /**
     * The header close listener calls this method too, so closing and pressing back both lead to
     * the management screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        openAutomaticDebitManagement()
        finish()
    }

    private fun render() {
        // Due-today is tested before overdue, so if both flags are true the due-today layout wins.
        viewData?.let {
            val templateData = when {
                it.invoiceDueIsToday -> getInvoiceDueTodayTemplateData()
                it.invoiceIsOverdue -> getInvoiceOverdueTemplateData()
                else -> getDefaultTemplateData()
            }

            // The finish template is taken out of its loading state before its content is applied.
            binding.finishTemplate.setLoading(false)
            binding.finishTemplate.setupView(templateData)
        }
    }

    private fun getDefaultTemplateData(): FinishTemplateData {
        // Each builder logs its screen while the data is being built, so the screen event fires
        // once per call to render.
        tracker.trackScreen(TRACKER_SCREEN_SUCCESS_ACTIVATE)

        val title = getString(R.string.automatic_debit_success_activate_title)
        // Any null in this chain, such as a missing start date, becomes the format argument of the
        // subtitle string.
        val debitStartDate = viewData?.debitStartDate?.toDate()?.toDisplayDate()
        val subtitle = getString(R.string.automatic_debit_success_activate_subtitle, debitStartDate)
        val header = createHeader(title, subtitle) {
            tracker.trackAction(TRACKER_SCREEN_SUCCESS_ACTIVATE, TRACKER_ACTION_CLOSE)
        }

        val container = createContainer()
        val primaryButtonTitle = getString(R.string.automatic_debit_success_activate_primary_button)
        // The default layout has a single button and no payment option, because the invoice is
        // neither due today nor overdue.
        val primaryButtonOnClickListener: View.OnClickListener =
            View.OnClickListener {
                tracker.trackAction(TRACKER_SCREEN_SUCCESS_ACTIVATE, TRACKER_ACTION_UNDERSTOOD)
                openAutomaticDebitManagement()
                finish()
            }

        val fixedButtons = FinishTemplateFixedButtons(
            primaryButton = FinishFixedButtonData(
                text = primaryButtonTitle,
                onClickListener = primaryButtonOnClickListener
            )
        )

        return FinishTemplateData(
            finishTemplateHeader = header,
            finishTemplateContainer = container,
            finishTemplateButtons = fixedButtons
        )
    }

    private fun getInvoiceDueTodayTemplateData(): FinishTemplateData {
        tracker.trackScreen(
            TRACKER_SCREEN_INVOICE_DUE_TODAY
        )

        val title = getString(R.string.automatic_debit_success_activate_invoice_due_today_title)
        val debitStartDate = viewData?.debitStartDate?.toDate()?.toDisplayDate()
        val subtitle = getString(
            R.string.automatic_debit_success_activate_invoice_due_today_subtitle,
            debitStartDate
        )
        // The lambda only tracks. Navigation is added by createHeader, so every variant closes the
        // same way.
        val header = createHeader(title, subtitle) {
            tracker.trackAction(TRACKER_SCREEN_INVOICE_DUE_TODAY, TRACKER_ACTION_CLOSE)
        }

        val container = createContainer()
        val fixedButtons = createFixedButtons(
            primaryText = getString(R.string.automatic_debit_success_activate_invoice_due_today_primary_button),
            secondaryTracker = { tracker.trackAction(TRACKER_SCREEN_INVOICE_DUE_TODAY, TRACKER_ACTION_UNDERSTOOD) },
            primaryTracker = { tracker.trackAction(TRACKER_SCREEN_INVOICE_DUE_TODAY, TRACKER_ACTION_PAY_CURRENT_BILL) }
        )

        return FinishTemplateData(
            finishTemplateHeader = header,
            finishTemplateContainer = container,
            finishTemplateButtons = fixedButtons
        )
    }

    private fun getInvoiceOverdueTemplateData(): FinishTemplateData {
        tracker.trackScreen(
            TRACKER_SCREEN_INVOICE_OVERDUE
        )

        // The overdue layout reuses the default title and differs only in its subtitle, its
        // primary text and its tracked action.
        val title = getString(R.string.automatic_debit_success_activate_title)
        val debitStartDate = viewData?.debitStartDate?.toDate()?.toDisplayDate()
        val subtitle = getString(
            R.string.automatic_debit_success_activate_invoice_overdue_subtitle,
            debitStartDate
        )
        val header = createHeader(title, subtitle) {
            tracker.trackAction(TRACKER_SCREEN_INVOICE_OVERDUE, TRACKER_ACTION_CLOSE)
        }

        val container = createContainer()
        // The secondary button text is shared with the due-today variant, and only the tracker
        // lambdas tell the two variants apart.
        val fixedButtons = createFixedButtons(
            primaryText = getString(R.string.automatic_debit_success_activate_invoice_overdue_primary_button),
            secondaryTracker = { tracker.trackAction(TRACKER_SCREEN_INVOICE_OVERDUE, TRACKER_ACTION_UNDERSTOOD) },
            primaryTracker = { tracker.trackAction(TRACKER_SCREEN_INVOICE_OVERDUE, TRACKER_ACTION_PAY_OVERDUE_BILL) }
        )

        return FinishTemplateData(
            finishTemplateHeader = header,
            finishTemplateContainer = container,
            finishTemplateButtons = fixedButtons
        )
    }

    /**
     * This is used by the due-today and overdue layouts. Each tracker lambda runs before its
     * navigation, so the event is logged even though the secondary path finishes the activity.
     */
    private fun createFixedButtons(
        primaryText: String,
        secondaryTracker: () -> Unit,
        primaryTracker: () -> Unit
    ): FinishTemplateFixedButtons {
        val secondaryButtonTitle: String =
            getString(R.string.automatic_debit_success_activate_secondary_button)
        val secondaryButtonOnClickListener: View.OnClickListener =
            View.OnClickListener {
                secondaryTracker()
                openAutomaticDebitManagement()
                finish()
            }

        val primaryButtonOnClickListener: View.OnClickListener =
            View.OnClickListener {
                primaryTracker()
                // This path does not call finish, so this screen stays on the back stack under the
                // payment screen.
                openPaymentInput()
            }

        return FinishTemplateFixedButtons(
            primaryButton = FinishFixedButtonData(
                text = primaryText,
                onClickListener = primaryButtonOnClickListener
            ),
            secondaryButton = FinishFixedButtonData(
                text = secondaryButtonTitle,
                onClickListener = secondaryButtonOnClickListener
            )
        )
    }

    /**
     * The dismiss listener first runs the variant's tracking lambda and then onBackPressed, so the
     * close icon follows the same route as the system back button.
     */
    private fun createHeader(
        title: String,
        subtitle: String,
        onDismiss: () -> Unit
    ): FinishTemplateHeader {
        val onDismissListener = View.OnClickListener {
            onDismiss()
            onBackPressed()
        }
        return FinishTemplateHeader(title, subtitle, onDismissListener)
    }

    private fun createContainer(): FinishTemplateContainer {
        // A new view is inflated on every call and has no parent. Each FinishTemplateData
        // therefore gets its own container view.
        val view = ViewAutomaticDebitSuccessActivateBinding
            .inflate(LayoutInflater.from(this)).root
        return FinishTemplateContainer(view)
    }

    private fun openPaymentInput() {
        // The intent is built only from this context, so no invoice or view data is forwarded to
        // the payment screen.
        val intent = PaymentInputActivity.createIntent(this)
        this.startActivity(intent)
    }

    /**
     * This finishes the activity itself after starting management, so every route through here
     * removes the success screen from the stack.
     */
    private fun openAutomaticDebitManagement() {
        startActivity(AutomaticDebitManagementActivity.createIntent(this))
        finish()
    }
}
