/*
 * Shows the bank slip produced by confirming a credit card installment and lets the user copy its
 * code or, when allowed, go on to pay it. The ConfirmInstallmentResponse parcelable arrives in the
 * launching intent, and onCreate logs a screen view before setupViews fills in the amount, due
 * date and code, each with a spoken content description. Two feature toggles, read once when the
 * activity is built, decide the buttons: with both on, the main button opens barcode payment and a
 * visible copy button copies; otherwise the copy button is hidden and the main button copies. Back
 * and the header close button both finish with the same result.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.common.navigate.paymentbarcode.navigation.ModulePaymentBarcodeNavigation
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.accessibilityMessage
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.core.extensions.getFormattedResourceString
import com.daldadex.iti.core.extensions.getResourceString
import com.daldadex.iti.core.extensions.getRootViewGroup
import com.daldadex.iti.core.extensions.removeMask
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.ui.customviews.CreditCardSnackbar
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.InstallmentEnum

import javax.inject.Inject

class CreditCardInstallmentBankSlipActivity :

    BaseCoreActivity(R.layout.activity_creditcard_installment_bankslip, true) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Read lazily from the intent on first use. It is null when the extra is missing; then
     * bindResponse leaves the amount and due date as laid out, sets the code text to null, and the
     * pay action does nothing.
     */
    private val confirmInstallmentResponse: ConfirmInstallmentResponse? by lazy {
        intent.getParcelableExtra(BANK_SLIP_INSTALLMENT_DATA)
    }

    /**
     * Each view is looked up on first access, which happens in setupViews after super.onCreate,
     * and is then cached for the activity's lifetime.
     */
    private val tvBankSlipTitle by lazy {
        findViewById<TextView>(R.id.tvBankSlipTitle)
    }

    private val headerBankSlip by lazy {
        findViewById<HeaderSimpleView>(R.id.headerBankslip)
    }

    private val tvDescriptionPayment by lazy {
        findViewById<TextView>(R.id.tvDescriptionPayment)
    }

    private val btnCopy by lazy {
        findViewById<Button>(R.id.btnCopy)
    }

    private val clipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    private val tvBankSlipCode by lazy {
        findViewById<TextView>(R.id.tvBankSlipCode)
    }

    private val tvAmountValue by lazy {
        findViewById<TextView>(R.id.tvAmountValue)
    }

    private val containerAmount by lazy {
        findViewById<ConstraintLayout>(R.id.containerAmount)
    }

    private val containerDueDate by lazy {
        findViewById<ConstraintLayout>(R.id.containerDueDate)
    }

    private val tvDueDateValue by lazy {
        findViewById<TextView>(R.id.tvDueDateValue)
    }

    private val btnPayment by lazy { findViewById<Button>(R.id.btnPay) }

    // Paying through the barcode flow needs both feature toggles on
    private val isPaymentEnabled: Boolean =
        SessionUtil.isFeatureEnabled(FEATURE_PAYMENT_BANKSLIP) && SessionUtil.isFeatureEnabled(FEATURE_BARCODE_READER)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackBankSlipScreenView()
        setupViews()
    }

    /**
     * Back goes through finishWithResult so the caller gets the same result whether the user
     * presses back or the header close button.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    /**
     * setupCopyButton must run after setupCopyListener because both set btnCopy's click listener
     * and the later one wins; swapping them would keep the tracking listener active when payment
     * is enabled.
     */
    private fun setupViews() {
        setTitleAndDescription()
        setupCopyListener()
        bindResponse()
        setupPayButton()
        setupCopyButton()
        setupHeaderListener()
        setAccessibilityFocus()
    }

    private fun setTitleAndDescription() {
        tvBankSlipTitle.text = getString(R.string.credit_card__installment_bankslip_entry)

        // The description resource is parsed as HTML in legacy mode, so markup inside it renders
        // as styled text rather than literal tags.
        tvDescriptionPayment.text =
            HtmlCompat.fromHtml(
                getString(
                    R.string.credit_card__installment_bankslip_description
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
    }

    private fun setupCopyListener() {
        InstrumentationCallbacks.setOnClickListenerCalled(btnCopy) {
            tracker.trackBankSlipCopyClick()
            // The copied value is the on-screen code passed through removeMask, not the response
            // field, so the clipboard gets whatever bindResponse displayed.
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    "",
                    tvBankSlipCode.text.toString().removeMask()
                )
            )
            showCopiedFeedback()
        }
    }

    private fun bindResponse() {
        val response = confirmInstallmentResponse
        // The amount and due date are bound only when present; a null value leaves that view's
        // text and content description untouched.
        response?.amount?.let {
            tvAmountValue.text = it
            containerAmount.contentDescription = getString(R.string.credit_card_bankslip_amount_description, it)
        }

        response?.dueDate?.let {
            tvDueDateValue.text = it
            containerDueDate.contentDescription = getString(R.string.credit_card_bansklip_duedate_description, it)
        }

        // Unlike the fields above, the code is bound even when null, which clears the text.
        tvBankSlipCode.run {
            text = confirmInstallmentResponse?.bankslipCode
            contentDescription = getFormattedResourceString(R.string.credit_card_bansklip_code_description, confirmInstallmentResponse?.bankslipCode)
        }
    }

    private fun setupHeaderListener() {
        InstrumentationCallbacks.setOnClickListenerCalled(headerBankSlip.closeButton) {
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        // The result code is the ordinal of FINISH_INSTALLMENT, so reordering that enum changes
        // the value the caller receives. The launching intent is sent back as the result data.
        setResult(InstallmentEnum.FINISH_INSTALLMENT.ordinal, intent)
        finish()
    }
    private fun showCopiedFeedback() {
        // The same message is shown in the snackbar and announced through accessibilityMessage, so
        // screen reader users also hear the confirmation.
        val message = getString(R.string.credit_card_tooltip_text)
        val icon = getString(R.string.icon_check)
        CreditCardSnackbar.make(getRootViewGroup(), icon, message).show()
        accessibilityMessage(message)
    }

    private fun setAccessibilityFocus() {
        // Focus starts on the title, so screen readers begin at the top once setup is done.
        tvBankSlipTitle.requestAccessibilityFocus()
    }

    private fun openBarcodePayment() {
        // Without a bank slip code, no navigation happens and the tap has no visible effect.
        confirmInstallmentResponse?.bankslipCode?.let {
            startActivity(ModulePaymentBarcodeNavigation.createIntent(this, it, 1))
        }
    }

    private fun setupPayButton() {
        btnPayment.apply {
            // With both toggles on, the button shows the pay label and opens the payment flow. If
            // either toggle is off, it shows the copy label and copies the code, which matches
            // btnCopy being hidden in setupCopyButton.
            if (isPaymentEnabled) {
                text = getResourceString(R.string.credit_card_bankslip_pay_btn)
                InstrumentationCallbacks.setOnClickListenerCalled(this) {
                    openBarcodePayment()
                }
            } else {
                text = getResourceString(R.string.credit_card_bankslip_copy)
                InstrumentationCallbacks.setOnClickListenerCalled(this) {
                    copyBarcode()
                }
            }
        }
    }

    // Replaces the copy listener set in setupCopyListener when payment is enabled
    private fun setupCopyButton() {
        btnCopy.apply {
            if (isPaymentEnabled) {
                visibility = Button.VISIBLE
                text = getResourceString(R.string.credit_card_bankslip_copy)
                InstrumentationCallbacks.setOnClickListenerCalled(this) {
                    copyBarcode()
                }
            } else {
                visibility = Button.GONE
            }
        }
    }

    /**
     * Unlike the listener in setupCopyListener, this path does not call the tracker, so copies
     * made through these buttons are not logged as copy clicks.
     */
    private fun copyBarcode() {
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                emptyString(), tvBankSlipCode.text.toString().removeMask()
            )
        )
        showCopiedFeedback()
    }

    companion object {
        /**
         * Key under which the caller must put the parcelable response.
         */
        private const val BANK_SLIP_INSTALLMENT_DATA = "BANK_SLIP_INSTALLMENT_DATA"
        private const val FEATURE_PAYMENT_BANKSLIP = "feat_creditcard_payment_bankslip_android"
        private const val FEATURE_BARCODE_READER = "feat_consulta_codigo_barras"
    }
}
