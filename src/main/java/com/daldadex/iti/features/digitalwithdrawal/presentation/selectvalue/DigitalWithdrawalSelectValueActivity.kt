/*
 * Lets the user build a withdrawal amount by tapping fixed-increment buttons, checked against the
 * balance, limits and taxes in the PossibilitiesVO passed in the launching intent. The running
 * total is kept in two places: the value text view and the view model's balance LiveData. An
 * observer on that LiveData updates the accessibility description and enables the continue and
 * clear buttons. Each tap is first classified by the view model, and a rejected amount opens the
 * error screen or the limit dialog instead. Continue starts the confirmation screen with request
 * code 600, and its result decides whether the success screen opens or this screen simply closes.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon

import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.announceAccessibility
import com.daldadex.iti.core.extensions.findMonetaryMatch
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.orZero
import com.daldadex.iti.core.extensions.setEnabledState
import com.daldadex.iti.core.extensions.setHeadingAccessibility
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.core.extensions.toCurrencyText
import com.daldadex.iti.core.extensions.toMonetary
import com.daldadex.iti.core.extensions.toPlainNumber
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.digitalwithdrawal.R
import com.daldadex.iti.features.digitalwithdrawal.data.models.PossibilitiesVO
import com.daldadex.iti.features.digitalwithdrawal.data.models.WithdrawalReceiptVO
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalConfirmationActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.success.DigitalWithdrawalSuccessActivity
import com.daldadex.iti.features.digitalwithdrawal.router.DigitalWithdrawalErrorRouter
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker
import com.daldadex.iti.flows.limits.dialog.LimitWithdrawalDialog
import com.daldadex.iti.flows.limits.model.LimitDigitalWithdrawalUsedData
import com.daldadex.iti.flows.limits.model.NoLimitDigitalWithdrawalUsedData
import com.daldadex.iti.flows.limits.ticket.LimitsViewListener

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

import javax.inject.Inject

class DigitalWithdrawalSelectValueActivity :
    BaseCoreActivity(R.layout.activity_layout_select_value, true),
    LimitsViewListener {

    /**
     * Holds the selected amount as LiveData and decides whether a new amount is allowed; this
     * screen pushes values into it and observes it back.
     */
    @Inject lateinit var viewModel: DigitalWithdrawalSelectValueViewModel
    @Inject lateinit var tracker: DigitalWithdrawalAdobeTracker
    @Inject lateinit var router: ModularizationRouter
    /**
     * A single injected dialog instance is shared by both the limit and no-limit flows, and it is
     * refilled with new data each time it is shown.
     */
    @Inject lateinit var limitWithdrawalDialog: LimitWithdrawalDialog

    /**
     * The extra is read on first access rather than at construction; it is null when the extra is
     * missing, which is why every use below goes through safe calls.
     */
    private val possibilitiesLazy = lazy { intent?.getParcelableExtra<PossibilitiesVO>("PossibilitiesLimits") }
    private val possibilities by possibilitiesLazy
    /**
     * Set only when no tax-free withdrawals remain, then forwarded to the success screen;
     * otherwise it reaches that screen as null.
     */
    private var taxAmount: Double? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupObserver()
        tracker.trackWithdrawalAmount()
    }

    /**
     * Order matters here: bindValueButtons sets thirdValueIsHundred, and setupClickListeners and
     * updateAccessibility both read it, so binding must come first.
     */
    private fun setupViews() {
        resetValueLabel()
        updateLimitLabels()
        bindValueButtons()
        setupClickListeners()
        updateAccessibility()
        showTaxWarning()
    }

    private fun showTaxWarning() {
        val tax = possibilities?.taxes ?: return
        // The warning shows only when the remaining count is exactly 0; in every other case the
        // icon and text keep their layout defaults.
        if (tax.taxFreeWithdrawalsRemaining == 0) {
            findViewById<TextViewIcon>(R.id.icWarning).setVisible(true)
            findViewById<TextView>(R.id.tvInfoTax).text = getString(
                R.string.this_withdrawal_is_paid,
                tax.tax.toMonetary()
            )
            taxAmount = tax.tax
        }
    }

    private fun setupObserver() {
        viewModel.getBalance().observeNonNull(this) { balance ->
            updateValueLabel(balance)
            // Continue and clear stay usable only from a total of 20. For example, after a reset
            // to 0 both are disabled, and after one tap of 20 both are enabled.
            setActionButtonsEnabled(balance >= 20.0)
        }
    }

    private fun setActionButtonsEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.btWithdrawalContinue).isEnabled = enabled
        findViewById<Button>(R.id.btCleanValue).isEnabled = enabled
    }

    private fun resetValueLabel() {
        findViewById<TextView>(R.id.tvValueToWithdrawal).text = 0.0.toMonetary()
    }

    private fun updateLimitLabels() {
        findViewById<TextView>(R.id.tvLimitsBalance).text = buildBoldLabel(
            getString(R.string.balance_is_disponible),
            possibilities?.balance?.toMonetary()
        )
        findViewById<TextView>(R.id.tvLimitsMax).text = buildBoldLabel(
            getString(R.string.your_limit),
            possibilities?.limits?.amountAvailable?.toMonetary()
        )
    }

    /**
     * When value is null, string interpolation writes the literal text null after the label, and
     * the bold span then depends on whether findMonetaryMatch still finds anything.
     */
    private fun buildBoldLabel(label: String, value: String?): SpannableStringBuilder {
        val text = "$label $value"
        val spannable = SpannableStringBuilder(text)
        applyBoldSpan(spannable, text)
        return spannable
    }

    private fun applyBoldSpan(spannable: SpannableStringBuilder, fullText: String?) {
        if (fullText == null) return
        val regex = fullText.findMonetaryMatch() ?: return
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            regex.range.first,
            regex.range.last + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    private fun bindValueButtons() {
        // Only values present in the list touch a button; any button whose value is absent keeps
        // its layout state. If both 100 and 200 are listed, the later one in the list decides
        // thirdValueIsHundred.
        val values = possibilities?.possibleMultipleValues ?: return
        values.forEach { rawValue ->
            val value = rawValue.toInt()
            when (value) {
                ValuesToWithdraw.VALUE_20.value -> updateButtonState(findViewById(R.id.btValueOne), value)
                ValuesToWithdraw.VALUE_50.value -> updateButtonState(findViewById(R.id.btValueTwo), value)
                ValuesToWithdraw.VALUE_100.value -> { updateButtonState(findViewById(R.id.btValueThree), value); thirdValueIsHundred = true }
                ValuesToWithdraw.VALUE_200.value -> { updateButtonState(findViewById(R.id.btValueThree), value); thirdValueIsHundred = false }
            }
        }
    }

    private fun updateButtonState(button: Button, value: Int) {
        val possibilitiesVO = possibilities ?: return
        val tax = possibilitiesVO.taxes
        // With no tax-free withdrawals left, the fee counts against the balance. For example, with
        // balance 120 and tax 6.5, a 100 button needs 106.5 and stays enabled, while a 200 button
        // needs 206.5 and is disabled.
        val isEnabled = when (tax.taxFreeWithdrawalsRemaining) {
            0 -> possibilitiesVO.balance >= value + tax.tax
            else -> true
        }
        button.setEnabledState(isEnabled)
    }

    /**
     * Clearing sets the view model balance to 0, and the observer then disables continue and clear
     * again.
     */
    private fun resetValue() {
        findViewById<TextView>(R.id.tvValueToWithdrawal).text = 0.0.toMonetary()
        viewModel.setBalance(0.0)
        announceCleared()
    }

    // The third button offers either 100 or 200, depending on the values available
    private var thirdValueIsHundred = false

    private fun setupClickListeners() {
        updateThirdButtonLabel()
        findViewById<Button>(R.id.btValueOne).setOnClickListener { applyValueIncrement(ValuesToWithdraw.VALUE_20.value) }
        findViewById<Button>(R.id.btValueTwo).setOnClickListener { applyValueIncrement(ValuesToWithdraw.VALUE_50.value) }
        findViewById<Button>(R.id.btValueThree).setOnClickListener {
            applyValueIncrement(if (thirdValueIsHundred) ValuesToWithdraw.VALUE_100.value else ValuesToWithdraw.VALUE_200.value)
        }
        findViewById<Button>(R.id.btCleanValue).setOnClickListener { resetValue() }
        // With accessibility on, the whole limits container is the touch target, matching the
        // Button role given to it in updateAccessibility; otherwise only the info icon opens the
        // dialog.
        if (isAccessibilityEnabled()) {
            findViewById<ConstraintLayout>(R.id.llLimits).setOnClickListener { showLimitDialog() }
        } else {
            findViewById<TextView>(R.id.tvInfoIcon).setOnClickListener { showLimitDialog() }
        }
        findViewById<Button>(R.id.btWithdrawalContinue).setOnClickListener { navigateToConfirmation() }
    }

    /**
     * The current total is read back from the displayed text, not from the view model. For
     * example, a shown 50 plus a 20 tap gives 70, which is classified before anything changes.
     */
    private fun applyValueIncrement(increment: Int) {
        val field = findViewById<TextView>(R.id.tvValueToWithdrawal)
        val newValue = field.parseValue() + increment
        // If possibilities is null the classification is null, and the else branch accepts the new
        // amount.
        when (possibilities?.let { viewModel.classifyWithdrawal(newValue, it) }) {
            SelectValueTypeCode.NO_BALANCE -> navigateToErrorScreen()
            SelectValueTypeCode.NO_LIMIT -> showNoLimitDialog()
            else -> {
                field.text = newValue.toMonetary()
                viewModel.setBalance(newValue)
                addValue(increment)
            }
        }
    }

    private fun TextView.parseValue(): Double = text.toString().toPlainNumber().toDouble()

    private fun updateThirdButtonLabel() {
        val button = findViewById<Button>(R.id.btValueThree)
        if (thirdValueIsHundred) button.setText(R.string.value_100) else button.setText(R.string.value_200)
    }

    /**
     * The confirmation payload is built by the view model from the possibilities and its own
     * balance, under the same key that the result later uses for the receipt.
     */
    private fun navigateToConfirmation() {
        val confirmation = viewModel.buildConfirmation(possibilities)
        startActivityForResult<WithdrawalConfirmationActivity>(600, "BUNDLE_VALUE_TO_WITHDRAW" to confirmation)
    }

    private fun showLimitDialog() {
        // The fragment tag localClassName is shared by both dialog variants, so this check also
        // blocks the limit dialog while the no-limit dialog is open.
        if (isLimitDialogShown()) return
        tracker.trackWithdrawalLimit()
        limitWithdrawalDialog.apply {
            setData(
                LimitDigitalWithdrawalUsedData(
                    possibilities?.limits?.amountAvailable,
                    possibilities?.limits?.amountInUse,
                    possibilities?.limits?.maxAmount,
                    possibilities?.taxes?.tax,
                    possibilities?.taxes?.taxFreeWithdrawals,
                    possibilities?.taxes?.taxFreeWithdrawalsRemaining,
                    possibilities?.limits?.isDayTimePeriod,
                    possibilities?.limits?.rangeTimeVO?.startPeriod,
                    possibilities?.limits?.rangeTimeVO?.endPeriod
                )
            )
            // Both dialog variants report back through onAction, which dismisses the shared
            // instance.
            setListener(this@DigitalWithdrawalSelectValueActivity)
            setFinishOnTouchOutside(true)
            show(supportFragmentManager, localClassName)
        }
    }

    private fun isLimitDialogShown(): Boolean =
        supportFragmentManager.findFragmentByTag(localClassName) is LimitWithdrawalDialog

    /**
     * Shows the tax-aware message only when no free withdrawals remain, mirroring the condition
     * used in showTaxWarning and updateButtonState.
     */
    private fun navigateToErrorScreen() {
        val tax = possibilities ?: return
        val taxes = tax.taxes
        if (taxes.taxFreeWithdrawalsRemaining == 0) {
            DigitalWithdrawalErrorRouter.showNoBalanceWithTaxError(this, tracker, tax.balance, taxes.tax)
        } else {
            DigitalWithdrawalErrorRouter.showNoBalanceError(this, tracker, tax.balance)
        }
    }

    /**
     * Same flow as showLimitDialog but without the tax fields, because this variant carries only
     * limit and period data.
     */
    private fun showNoLimitDialog() {
        if (isLimitDialogShown()) return
        tracker.trackWithdrawalLimit()
        limitWithdrawalDialog.apply {
            setData(
                NoLimitDigitalWithdrawalUsedData(
                    possibilities?.limits?.amountAvailable,
                    possibilities?.limits?.amountInUse,
                    possibilities?.limits?.maxAmount,
                    possibilities?.limits?.isDayTimePeriod,
                    possibilities?.limits?.rangeTimeVO?.startPeriod,
                    possibilities?.limits?.rangeTimeVO?.endPeriod
                )
            )
            setListener(this@DigitalWithdrawalSelectValueActivity)
            setFinishOnTouchOutside(true)
            show(supportFragmentManager, localClassName)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request 600 are handled: 601 opens the success screen, 500 closes this
        // screen, and any other result leaves the user here.
        if (requestCode == 600 && resultCode == 601) {
            navigateToSuccess(data)
        } else if (requestCode == 600 && resultCode == 500) {
            finish()
        }
    }

    override fun onAction() { limitWithdrawalDialog.dismiss() }

    /**
     * Status is null when no result intent came back, and the success screen receives receipt,
     * status and taxAmount exactly as they are here.
     */
    private fun navigateToSuccess(data: Intent?) {
        val receipt = data?.getParcelableExtra<WithdrawalReceiptVO>("BUNDLE_VALUE_TO_WITHDRAW")
        val status = data?.getBooleanExtra("STATUS_TRANSACTION", false)
        startActivity<DigitalWithdrawalSuccessActivity>(
            "keyReceipt" to receipt,
            "transactionStatus" to status,
            "taxAmount" to taxAmount
        )
        // Finishing after starting the success screen removes this screen from the back stack.
        finish()
    }

    private fun updateValueLabel(value: Double) {
        findViewById<TextView>(R.id.tvValueToWithdrawal).setupAccessibility(
            description = getString(R.string.value_to_withdraw, value.toMonetary())
        )
    }

    private fun addValue(value: Int) {
        // Reads the LiveData value synchronously, so it reflects the setBalance call made just
        // before in applyValueIncrement.
        val currentAmount = getString(R.string.value_to_withdraw, viewModel.getBalance().value?.toMonetary())
        announceAccessibility(
            getString(R.string.value_added, value.toCurrencyText(), currentAmount)
        )
    }

    private fun announceCleared() {
        announceAccessibility(
            getString(R.string.cleared_money, viewModel.getBalance().value?.toMonetary())
        )
    }

    /**
     * The value description uses the LiveData value, which may still be null at this point in
     * onCreate; the observer rewrites it once a balance arrives.
     */
    private fun updateAccessibility() {
        findViewById<HeaderSimpleView>(R.id.headerReceive).setHeadingAccessibility()
        findViewById<TextView>(R.id.tvValueToWithdrawal).setupAccessibility(
            description = getString(R.string.value_to_withdraw, viewModel.getBalance().value?.toMonetary())
        )
        findViewById<ConstraintLayout>(R.id.llLimits).setupAccessibility(
            role = "android.widget.Button",
            description = "${getString(R.string.your_limit)} ${possibilities?.limits?.amountAvailable.orZero().toMonetary()}, ${getString(R.string.get_limits_info)}"
        )
        findViewById<Button>(R.id.btValueOne).contentDescription = getString(R.string.acs_add_value, ValuesToWithdraw.VALUE_20.value.toCurrencyText())
        findViewById<Button>(R.id.btValueTwo).contentDescription = getString(R.string.acs_add_value, ValuesToWithdraw.VALUE_50.value.toCurrencyText())
        findViewById<Button>(R.id.btValueThree).contentDescription = if (thirdValueIsHundred)
            getString(R.string.acs_add_value, ValuesToWithdraw.VALUE_100.value.toCurrencyText())
        else
            getString(R.string.acs_add_value, ValuesToWithdraw.VALUE_200.value.toCurrencyText())
    }

    companion object
}
