/*
 * Shows the result screen after a withdrawal. It reads a receipt, a status flag and an optional
 * tax from the launching intent's extras, and each is read lazily the first time onCreate needs
 * it. It records a success event, then fills in the amount, the tax note and the views that depend
 * on the status. From here the user either opens the receipt screen, which receives the same
 * receipt, or closes; both paths finish this activity.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.success

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.setAccessibilityAmount
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.toAmountOrZero
import com.daldadex.iti.features.digitalwithdrawal.R
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalReceiptVO
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptActivity
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_digital_withdrawal_success.*
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

class DigitalWithdrawalSuccessActivity : BaseCoreActivity(
    R.layout.activity_digital_withdrawal_success,
    true
) {

    @Inject
    lateinit var tracker: DigitalWithdrawalAdobeTracker

    private val receipt: WithdrawalReceiptVO? by lazy {
        intent.extras?.get("keyReceipt") as? WithdrawalReceiptVO
    }

    private val transactionStatus: Boolean by lazy {
        // A missing or non-Boolean extra counts as false, so applyVisibility hides the separator
        // and the info text.
        intent.extras?.get("transactionStatus") as? Boolean ?: false
    }

    private val taxAmount: Double? by lazy {
        intent.extras?.get("taxAmount") as? Double?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackWithdrawalSuccess()
        setupClickListeners()
        showTaxInfo()
        bindWithdrawnValue()
        setupAccessibility()
        applyVisibility()
    }

    private fun bindWithdrawnValue() {
        // A missing receipt or amount sets the text to null, so the view shows nothing.
        tvWithdrawnValue.text = receipt?.amount?.formatCurrency()
    }

    private fun applyVisibility() {
        viewSeparator?.setVisible(transactionStatus)
        tvInfoWithdraw?.setVisible(transactionStatus)
    }

    private fun setupClickListeners() {
        InstrumentationCallbacks.setOnClickListenerCalled(btDigitalWithdrawalDetails) {
            openReceipt()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(tvCloseSuccess) {
            finish()
        }
    }

    private fun openReceipt() {
        startActivity<WithdrawalReceiptActivity>(
            "WithdrawalReceipt" to receipt
        )
        // Because this activity finishes right after the launch, pressing Back on the receipt
        // screen skips this screen.
        finish()
    }

    private fun setupAccessibility() {
        tvSuccessLabel.setAccessibilityHeading()
        tvWithdrawnValue.setAccessibilityAmount()
    }

    /**
     * The note appears only when both the receipt and the tax extra exist. The total shown is the
     * tax plus the amount, so a tax of 6.5 and an amount of 100 give 106.5, formatted as currency.
     */
    private fun showTaxInfo() {
        receipt?.let { receiptValue ->
            taxAmount?.let {
                val total = (it + receiptValue.amount.toAmountOrZero()).formatCurrency()
                find<View>(R.id.iconInfoTax).setVisible(true)
                find<TextView>(R.id.tvInfoUser).text = getString(R.string.tax_withdrawal_success, total)
            }
        }
    }

    companion object
}
