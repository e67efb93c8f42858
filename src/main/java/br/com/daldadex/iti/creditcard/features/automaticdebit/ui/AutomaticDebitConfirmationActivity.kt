/*
 * Shows one of three confirmation states, chosen from view data read from the intent: a statement
 * due today, an overdue statement, or otherwise an active state. setupListeners must run before
 * setupContent, because the active branch replaces the primary button listener with one that only
 * goes back. Each branch records its own view event. In the due-today and overdue states the
 * primary button also records a payment event, opens payment input and finishes this screen.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.ui

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityAutomaticDebitConfirmationBinding
import br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.model.AutomaticDebitConfirmationViewData
import br.com.daldadex.iti.creditcard.features.automaticdebit.tracker.AutomaticDebitTracker
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.PaymentInputActivity
import com.daldadex.iti.core.extensions.announceAsHeading
import com.daldadex.iti.core.extensions.formatResource
import com.elrerix.core.extensions.hideView
import org.koin.android.ext.android.inject

class AutomaticDebitConfirmationActivity : BaseActivity() {

    private val tracker by inject<AutomaticDebitTracker>()

    /**
     * Read once on first access. If the extra is missing, viewData is null, every "== true" check
     * below is false, and the active content is shown with a null date.
     */
    private val viewData by lazy { intent.getParcelableExtra<AutomaticDebitConfirmationViewData>("BUNDLE_CONFIRMATION_VIEW_DATA") }

    private val binding by lazy { ActivityAutomaticDebitConfirmationBinding.inflate(layoutInflater).apply { setContentView(root) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupListeners()
        setupContent()
    }

    private fun setupListeners() {
        with(binding) {
            header.setOnIconRightClickListener { goBack() }
            btnSecondary.setOnClickListener { goBack() }
            primaryButton.setOnClickListener {
                trackView()
                openPaymentInput()
            }
        }
    }

    // When automatic debit is simply active, the primary button only closes the screen.
    private fun setupSecondaryListener() {
        binding.primaryButton.setOnClickListener {
            goBack()
        }
    }

    private fun trackView() {
        when {
            // The due-today flag is tested first, as in setupContent. If both flags are true, only
            // the due-today event is tracked, keeping click and view events consistent.
            viewData?.statementDueDayIsToday == true -> tracker.trackDueTodayPayment()
            viewData?.statementInOverDue == true -> tracker.trackOverduePayment()
        }
    }

    private fun setupContent() {
        // Branch order decides the state. For example, statementDueDayIsToday = true with
        // statementInOverDue = true shows the due-today content, never the overdue content.
        when {
            viewData?.statementDueDayIsToday == true -> {
                tracker.trackDueTodayView()
                showDueTodayContent(viewData?.activeFrom)
            }
            viewData?.statementInOverDue == true -> {
                tracker.trackOverdueView()
                showOverdueContent(viewData?.activeFrom)
            }
            else -> {
                // This must follow setupListeners, or the payment listener would be set last and
                // the active state would open payment input.
                setupSecondaryListener()
                tracker.trackActiveView()
                showActiveContent(viewData?.activeFrom)
            }
        }
    }

    private fun showDueTodayContent(dueDate: String?) {
        setTitle(getString(R.string.automatic_debit_confirmation_invoice_due_today_title))
        setDescription(
            dueDate,
            R.string.automatic_debit_confirmation_invoice_due_today_and_overdue_message_one
        )
        setInfoMessage(
            getString(R.string.automatic_debit_confirmation_pay_bank_slip),
            getString(R.string.icon_invoice)
        )
        setPrimaryButtonText(getString(R.string.automatic_debit_confirmation_btn_pay_invoice))
        // The secondary button is hidden only in the two payment states. In the active state it
        // stays visible, and both buttons then go back.
        hideSecondaryButton()
    }

    private fun showOverdueContent(dueDate: String?) {
        setTitle(getString(R.string.automatic_debit_confirmation_invoice_overdue_title))
        setDescription(
            dueDate,
            R.string.automatic_debit_confirmation_invoice_due_today_and_overdue_message_one
        )
        setInfoMessage(
            getString(R.string.automatic_debit_confirmation_pay_bank_slip_invoice_open),
            getString(R.string.icon_invoice)
        )
        setPrimaryButtonText(getString(R.string.automatic_debit_confirmation_btn_pay_overdue_invoice))
        hideSecondaryButton()
    }

    private fun showActiveContent(dueDate: String?) {
        setTitle(getString(R.string.automatic_debit_confirmation_title))
        setDescription(
            dueDate,
            R.string.automatic_debit_confirmation_date_active_info
        )
        setInfoMessage(
            getString(R.string.automatic_debit_confirmation_invoice_ok_message),
            getString(R.string.icon_money)
        )
        setPrimaryButtonText(getString(R.string.automatic_debit_confirmation_btn_understand))
    }

    private fun setTitle(title: String) {
        with(binding.titleView) {
            text = title
            announceAsHeading()
        }
    }

    private fun setDescription(dueDate: String?, @StringRes formatedText: Int) {
        with(binding.descriptionView) {
            // The string resource is a template that formatResource fills with dueDate. The result
            // is parsed as HTML, so markup in the resource renders as styling rather than as
            // literal tags.
            text = HtmlCompat.fromHtml(formatResource(getString(formatedText), dueDate), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun setInfoMessage(message: String, icon: String) {
        with(binding) {
            // The icon arrives as a string resource and is shown as the text of iconView, not as
            // an image.
            iconView.text = icon
            messageView.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun setPrimaryButtonText(text: String) {
        binding.primaryButton.text = text
    }

    private fun hideSecondaryButton() {
        binding.btnSecondary.hideView()
    }

    private fun openPaymentInput() {
        startActivity(PaymentInputActivity.createIntent(this))
        // Finishing here means going back from payment input does not return to this confirmation.
        finish()
    }

    private fun goBack() {
        onBackPressed()
    }

    /**
     * Every back path goes through this override: the header's right icon, the secondary button
     * and, in the active state, the primary button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object
}
