/*
 * Shows a finished withdrawal receipt read from the intent extra "WithdrawalReceipt", filling the
 * date, amount, owner, branch, account and ATM footer views. onCreate binds the data, which also
 * wires the close and share buttons, then sets accessibility on the receipt label and reports the
 * screen to the tracker. Sharing hides the action buttons around the screenshot share call and
 * restores them afterwards.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.receipt

import android.os.Bundle
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.makeAccessible
import com.daldadex.iti.core.extensions.setOnThrottledClickListener
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.util.SharingUtil
import com.daldadex.iti.features.digitalwithdrawal.R
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalReceiptVO
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker
import kotlinx.android.synthetic.main.activity_withdrawal_receipt.*
import javax.inject.Inject

class WithdrawalReceiptActivity : BaseCoreActivity(R.layout.activity_withdrawal_receipt, true) {

    @Inject
    lateinit var tracker: DigitalWithdrawalAdobeTracker

    companion object

    /**
     * Read lazily on first use in bindReceipt. A missing extra falls back to a WithdrawalReceiptVO
     * built with no arguments instead of null.
     */
    private val withdrawalReceipt: WithdrawalReceiptVO by lazy {
        intent.getParcelableExtra<WithdrawalReceiptVO>("WithdrawalReceipt") ?: WithdrawalReceiptVO()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindReceipt()
        setupAccessibility()
        tracker.trackWithdrawalReceipt()
    }

    private fun setupListeners() {
        tvCloseReceipt.setOnThrottledClickListener { onBackPressed() }
        btShare.setOnThrottledClickListener { shareReceiptScreenshot() }
    }

    private fun setupAccessibility() {
        tvReceiptLabel.makeAccessible()
    }

    private fun bindReceipt() {
        setupListeners()
        tvWithdrawalDate.text = getString(R.string.withdrawn_at, withdrawalReceipt.shortDate)

        // With a null amount the value view is left untouched.
        withdrawalReceipt.amount?.let { tvReceiptValue.setValueMonetary(it) }

        tvWithdrawalAccountOwnerName.text = withdrawalReceipt.customerName

        tvBranch.text = withdrawalReceipt.branch
        // Account number and check digit are passed, in that order, as the two format arguments.
        tvAccountNumber.text = getString(
            R.string.withdrawn_account,
            withdrawalReceipt.accountNumber,
            withdrawalReceipt.checkDigit
        )

        tvWithdrawalReceiptFooter.text = getString(
            R.string.withdrawn_at_with_atm_location,
            withdrawalReceipt.fullDate,
            withdrawalReceipt.atmDescription
        )
    }

    private fun setActionButtonsVisible(visible: Boolean) {
        tvCloseReceipt.setVisible(visible)
        btShare.setVisible(visible)
    }

    /**
     * The buttons are hidden for the duration of the shareView call and shown again as soon as it
     * returns.
     */
    private fun shareReceiptScreenshot() {
        setActionButtonsVisible(false)
        SharingUtil.shareView(this, withdrawalReceiptScreenshotView, R.string.share)
        setActionButtonsVisible(true)
    }
}
