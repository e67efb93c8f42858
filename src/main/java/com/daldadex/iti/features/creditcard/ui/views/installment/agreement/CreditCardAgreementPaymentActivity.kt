/*
 * Shows the bank slip produced by an installment agreement and lets the user copy or pay its code.
 * The ConfirmInstallmentResponse extra is read once and fills the amount, due date and code views,
 * each with a spoken content description. Two feature toggles decide how the payment and copy
 * buttons behave. Views are looked up lazily, so they are only touched from onCreate onward, after
 * the base class has the layout. Both the back press and the header close button end the screen
 * with the same result code.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.common.navigate.paymentbarcode.navigation.ModulePaymentBarcodeNavigation
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.announceForAccessibility
import com.daldadex.iti.core.extensions.focusForAccessibility
import com.daldadex.iti.core.extensions.getFormattedStringResource
import com.daldadex.iti.core.extensions.getRootViewGroup
import com.daldadex.iti.core.extensions.getStringResource
import com.daldadex.iti.core.extensions.removeFormatting
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.ui.customviews.CreditCardSnackbar
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.AgreementType
import javax.inject.Inject

class CreditCardAgreementPaymentActivity : BaseCoreActivity(R.layout.activity_credit_card_agreement_payment, true) {

    companion object

    @Inject
    lateinit var tracker : CreditCardAdobeTracker

    private val confirmInstallment by lazy {
        // The extra is required. The first access happens in fillPaymentData during onCreate, and
        // a missing extra makes the !! throw there.
        intent.getParcelableExtra<ConfirmInstallmentResponse>("BUNDLE_AGREEMENT_BANK_SLIP_DATA")!!
    }
    private val titleView by lazy {
        findViewById<TextView>(R.id.tvBankSlipTitle)
    }
    private val headerView by lazy {
        findViewById<HeaderSimpleView>(R.id.headerCreditCardAgreementPayment)
    }
    private val descriptionView by lazy {
        findViewById<TextView>(R.id.tvDescriptionPayment)
    }
    private val copyButton by lazy {
        findViewById<Button>(R.id.btnCopy)
    }

    private val clipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    private val codeView by lazy {
        findViewById<TextView>(R.id.tvBankSlipCode)
    }
    private val amountValueView by lazy{
        findViewById<TextView>(R.id.tvAmountValue)
    }
    private val amountContainer by lazy {
        findViewById<ConstraintLayout>(R.id.containerAmount)
    }
    private val dueDateContainer by lazy {
        findViewById<ConstraintLayout>(R.id.containerDueDate)
    }
    private val dueDateValueView by lazy {
        findViewById<TextView>(R.id.tvDueDateValue)
    }
    private val paymentButton by lazy{
        findViewById<Button>(R.id.btnPayment)
    }
    private val bankIconView by lazy{
        findViewById<TextViewIcon>(R.id.ivClock)
    }

    // Barcode payment is offered only when both feature toggles are on
    private val isBarcodeEnabled: Boolean = SessionUtil.isFeatureEnabled("feat_creditcard_payment_bankslip_android") &&
            SessionUtil.isFeatureEnabled("feat_consulta_codigo_barras")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reads the injected tracker, so injection must already have happened. Otherwise the
        // lateinit access throws.
        tracker.trackAgreementPaymentScreen()
        setupViews()
    }

    override fun onBackPressed() {
        // super is never called, so the default back behaviour is skipped. The screen always
        // closes through finishWithResult.
        finishWithResult()
    }

    private fun setupViews(){
        bindTexts()
        // This runs after bindTexts so the title already has its text when it takes accessibility
        // focus.
        requestTitleAccessibilityFocus()
        fillPaymentData()
        setupPaymentButton()
        setupCopyButton()
        setupHeaderBack()
    }

    private fun bindTexts(){
        titleView.text = getString(R.string.credit_card_agreement_payment_title_entry)
        descriptionView.text = HtmlCompat.fromHtml(
            getString(R.string.credit_card_agreement_payment_description),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        bankIconView.text = getString(R.string.icon_money)
    }

    private fun setupHeaderBack() {
        headerView.closeButton.setOnClickListener {
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        // The result code is the enum ordinal, not RESULT_OK, so reordering AgreementType changes
        // the value callers receive. The incoming intent, with its extras, is returned as the
        // result data.
        setResult(AgreementType.FINISH_AGREEMENT.ordinal, intent)
        finish()
    }

    /**
     * The first use of confirmInstallment inside this block is what reads the parcelable from the
     * intent.
     */
    private fun fillPaymentData() = with(confirmInstallment){
        amountValueView.text = amount
        amountContainer.contentDescription = getString(
            R.string.credit_card_bankslip_amount_description,
            amount
        )
        dueDateValueView.text = dueDate
        dueDateContainer.contentDescription = getString(
            R.string.credit_card_bansklip_duedate_description,
            dueDate
        )
        // Inside run, text and contentDescription belong to codeView. The model is still reached
        // through confirmInstallment explicitly.
        codeView.run {
            text = confirmInstallment.bankslipCode
            contentDescription = getFormattedStringResource(
                R.string.credit_card_bansklip_code_description,
                confirmInstallment.bankslipCode
            )
        }

    }

    private fun showTooltipSnackbar() {
        val message = getString(R.string.credit_card_tooltip_text)
        val iconSnack = getString(R.string.icon_check)
        CreditCardSnackbar.make(
            getRootViewGroup(),
            iconSnack, message
        ).show()

        // The snackbar is only visual, so the same message is also spoken for screen-reader users.
        announceForAccessibility(message)
    }

    /**
     * With both toggles on, this button opens barcode payment and the separate copy button is
     * shown. With either toggle off, this button copies the code and the copy button is hidden.
     * Either way, copying stays reachable.
     */
    private fun setupPaymentButton() = paymentButton.run {
        if (isBarcodeEnabled) {
            text = getStringResource(R.string.credit_card_bankslip_pay_btn)
            setOnClickListener { openBarcodePayment() }
        } else {
            text = getStringResource(R.string.credit_card_bankslip_copy)
            setOnClickListener { copyCodeToClipboard() }
        }
    }

    private fun setupCopyButton() = copyButton.run {
        if (isBarcodeEnabled) {
            visibility = View.VISIBLE
            text = getStringResource(R.string.credit_card_bankslip_copy)
            setOnClickListener { copyCodeToClipboard() }
        } else {
            visibility = View.GONE
        }
    }

    private fun copyCodeToClipboard() {
        tracker.trackCopyBankSlipClick()
        // The code is taken from the displayed text, not the model, and removeFormatting is
        // applied before copying. The clip label is empty.
        val clip = ClipData.newPlainText("", (codeView.text.toString()).removeFormatting())
        clipboardManager.setPrimaryClip(clip)
        showTooltipSnackbar()
    }

    private fun openBarcodePayment() {
        tracker.trackPayBankSlipClick()
        val bankSlipCode = confirmInstallment.bankslipCode
        // The barcode screen starts without waiting for a result. This activity stays on the back
        // stack underneath it.
        ModulePaymentBarcodeNavigation.createIntent(
            this,
            bankSlipCode ,
            1
        ).also { startActivity(it) }
    }

    private fun requestTitleAccessibilityFocus() {
        titleView.focusForAccessibility()
    }
}
