/*
 * Shows a bank slip's code, amount and due date taken from the launching Intent, and lets the user
 * copy or share the code or go on to pay it. createIntent packs the slip data and a balance flag
 * as extras, which the lazy properties read back. onCreate records a screen view, then fills the
 * views, wires clicks and sets accessibility roles, in that order. The primary button checks the
 * balance flag: with balance it routes to the payment screen and finishes, otherwise it opens a
 * no-balance error dialog. Close and system back both start the route's back intent.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityPaymentBankSlipBinding
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentBankSlipViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.tracker.PaymentTracker
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.customview.templateerror.ErrorWithoutBalanceFailure
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.ids.components.IdsTemplateError
import com.daldadex.ids.components.extension.getResourceIdFromAttr
import com.daldadex.iti.core.extensions.copyText
import com.daldadex.iti.core.extensions.dateFormat
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.moneyPtBrFormat
import com.daldadex.iti.core.extensions.setButtonAccessibility
import com.daldadex.iti.core.extensions.setHeadingAccessibility
import com.daldadex.iti.core.extensions.showToast
import com.elrerix.core.extensions.setAccessibility
import crypto.StringDecryptor
import org.koin.core.component.inject

internal class PaymentBankSlipActivity : BaseActivity() {
    companion object {
        private const val BUNDLE_BANK_SLIP_DATA = "BUNDLE_BANK_SLIP_DATA"
        private const val IS_BALANCE_TO_PAY = "IS_BALANCE_TO_PAY"
        /**
         * Key passed to StringDecryptor.decode and mixed into every character's XOR in decrypt.
         */
        private const val CIPHER_KEY = 7934632531160832564L

        /**
         * The extra keys must match the ones read by viewData and isBalanceToPay, or those fall
         * back to null and false.
         */
        fun createIntent(context: Context, bankSlipData: PaymentBankSlipViewData, isBalanceToPay: Boolean): Intent {
            return Intent(context, PaymentBankSlipActivity::class.java)
                .putExtra(BUNDLE_BANK_SLIP_DATA, bankSlipData)
                .putExtra(IS_BALANCE_TO_PAY, isBalanceToPay)
        }

        // Decodes an obfuscated string literal
        private fun decrypt(length: Int, chars: CharArray): String {
            // index and offset are shared fields on StringDecryptor, so the lock keeps concurrent
            // calls from overwriting each other's loop state.
            synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.decode(CIPHER_KEY, chars, length)
                StringDecryptor.index = 4
                while (StringDecryptor.index < decoded.size) {
                    StringDecryptor.offset = StringDecryptor.index - 4
                    // Each character from position 4 on is XORed with one of the first four
                    // characters, chosen by index % 4, and with offset times the key; at index 5
                    // that is decoded[1] and 1 * CIPHER_KEY.
                    decoded[StringDecryptor.index] = (decoded[StringDecryptor.index].code.toLong() xor
                            decoded[StringDecryptor.index % 4].code.toLong() xor
                            StringDecryptor.offset * CIPHER_KEY).toInt().toChar()
                    StringDecryptor.index++
                }
                // The first four characters only seed the XOR and are left out of the result.
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }

    /**
     * Null when the extra is missing; every use goes through safe calls, so the views then stay
     * empty instead of crashing.
     */
    private val viewData: PaymentBankSlipViewData? by lazy {
        intent.getParcelableExtra<PaymentBankSlipViewData>(BUNDLE_BANK_SLIP_DATA)
    }

    /**
     * Defaults to false, so a missing extra sends the primary button to the no-balance error.
     */
    private val isBalanceToPay by lazy {
        intent.getBooleanExtra(IS_BALANCE_TO_PAY, false)
    }

    private val tracker: PaymentTracker by inject()
    private val routes: CreditCardExternalRoutes by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreenView()
        showValues()
        bindListeners()
        setupAccessibility()
    }

    /**
     * The first access inflates the layout and sets it as the content view; showValues in onCreate
     * is that first access.
     */
    val binding: ActivityPaymentBankSlipBinding by lazy {
        ActivityPaymentBankSlipBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    private fun showValues() = with(binding) {
        code.text = viewData?.bankSlip
        value.text = viewData?.amount?.moneyPtBrFormat()
        dueDate.text = getString(R.string.payment_bankslip_due_date_text, viewData?.dueDate?.dateFormat())
    }

    private fun bindListeners() = with(binding) {
        header.setSecondIconClick {
            onCloseClick(it)
        }

        // With accessibility on, only the copy label is the tap target; otherwise the whole code
        // area is.
        if (isAccessibilityEnabled()) {
            copyText.setOnClickListener { onCopyClick(it) }
        } else {
            codeLayout.setOnClickListener { onCopyClick(it) }
        }

        fixedButton.secondaryButton.setOnClickListener { onShareClick(it) }
        fixedButton.primaryButton.setOnClickListener { onPrimaryClick(it) }
    }

    private fun setupAccessibility() = with(binding) {
        title.setHeadingAccessibility()
        copyLayout.setButtonAccessibility()
        code.setAccessibility(false)
        value.setAccessibility(false)
        fixedButton.secondaryButton.setButtonAccessibility()
        fixedButton.primaryButton.setButtonAccessibility()
    }

    /**
     * Starts the back route without calling finish, so this activity stays on the stack unless the
     * route clears it.
     */
    private fun onCloseClick(it: View) {
        tracker.trackCloseClick()
        navigateBack()
    }

    private fun onCopyClick(it: View) {
        showCopiedFeedback()
    }

    /**
     * Copies the code under a fixed clipboard label, then switches the label, toast, accessibility
     * description and icon to the copied state; nothing in this class restores them.
     */
    private fun showCopiedFeedback() = with(binding) {
        tracker.trackCopyClick()
        viewData?.bankSlip?.copyText("CLIPBOARD_BANK_SLIP_LABEL", this@PaymentBankSlipActivity)
        val stateText = getString(R.string.payment_bankslip_copy_button_activated)

        copyText.text = stateText

        this@PaymentBankSlipActivity.showToast(stateText)

        copyLayout.setAccessibility(
                className = "android.widget.TextView",
                descriptionOverride = stateText
        )

        copyIcon.setIcon(this@PaymentBankSlipActivity.getResourceIdFromAttr(R.attr.ids_icon_check_base))
    }

    private fun onShareClick(it: View) {
        tracker.trackShareClick()
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The MIME type is whatever decrypt returns for these arguments, interned.
            type = decrypt(android.os.Process.myTid() shr 22, charArrayOf()).intern()
            // A null bankSlip still opens the chooser, with no text attached.
            putExtra(Intent.EXTRA_TEXT, viewData?.bankSlip)
        }
        val shareTitle = getString(R.string.payment_bankslip_share_label_title)

        startActivity(Intent.createChooser(shareIntent, shareTitle))
    }

    private fun onPrimaryClick(it: View) {
        tracker.trackPrimaryButtonClick()
        if (isBalanceToPay) {
            openNextScreen()
        } else {
            showErrorWithoutBalance()
        }
    }

    private fun openNextScreen() {
        // If viewData or bankSlip is null, no screen opens and the activity is not finished.
        viewData?.bankSlip?.run {
            startActivity(routes.bankSlipPaymentIntent(this@PaymentBankSlipActivity, this))
            finish()
        }
    }

    private fun showErrorWithoutBalance() {
        // The dismiss action only tracks; the confirm action tracks and opens the no-balance
        // route.
        val dialog = IdsTemplateError.create(
                ErrorWithoutBalanceFailure(
                        this,
                        { tracker.trackWithoutBalanceDismissClick() },
                        {
                            tracker.trackWithoutBalanceConfirmClick()
                            startActivity(routes.withoutBalanceIntent(this))
                        }
                )
        )

        // The class simple name serves as the fragment tag.
        dialog.show(supportFragmentManager, IdsTemplateError::class.simpleName)
    }

    /**
     * super is not called, so back does not finish the activity; it starts the back route instead.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    private fun navigateBack() {
        startActivity(
            routes.backIntent(this)
        )
    }
}
