/*
 * Shows one scheduled installment's value and due date, both read from the Intent extras that
 * createIntent puts in, and lets the user dismiss the screen or go on to payment options for the
 * contract. onCreate calls setUp, which first records a detail analytics event. It then fills the
 * value and date texts and wires the dismiss control only when the installment extra is present.
 * It wires the payment options button only when the contract extra is present. The tracker and
 * routes come from Koin injection, and both closing paths, dismiss and back, end with the same
 * transition pair.
 */
package br.com.daldadex.iti.feature.ui.scheduledPayment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import br.com.daldadex.iti.feature.customviews.nextInstallments.AfterSalesNextInstallmentsAdapter
import br.com.daldadex.iti.feature.routes.AfterSalesRoutes
import br.com.daldadex.iti.feature.ui.AfterSalesBaseActivity
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.ContractManagementVO
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.convertDateFormat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setClickableAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setTitleAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toFormattedValue

import org.koin.core.component.inject

internal class AfterSalesScheduledPaymentActivity :
    AfterSalesBaseActivity(R.layout.after_sales_activity_scheduled_payment) {

    private val initViews by inject<AfterSalesScheduledPaymentTracker>()
    private val routes by inject<AfterSalesRoutes>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUp()
    }

    private fun setUp() {
        trackScheduledInstallmentView()
        applyContentDescriptions()
        onAnticipateClick()
    }

    /**
     * If the contract extra is missing, the button stays on screen but gets no click listener.
     */
    private fun onAnticipateClick() =
        intent?.getParcelableExtra<ContractManagementVO>("ARGS_CONTRACT")?.let(::setupPaymentOptionsButton)

    /**
     * Everything inside runs only when the installment extra is present, so a missing extra also
     * leaves the dismiss text without a listener.
     */
    private fun applyContentDescriptions() =
        intent?.getParcelableExtra<AfterSalesNextInstallmentsAdapter.Model>("ARGS_BANKSLIP_DATA")?.let { data ->
            setupTitleAccessibility()
            showValue(data.value)
            showScheduledDate(data.dueDate)
            getExternalRoutes()
        }

    private fun trackScheduledInstallmentView() =
        initViews.trackScheduledInstallmentDetail()

    private fun getExternalRoutes() {
        findViewById<AppCompatTextView>(R.id.actvDismiss).apply {
            setClickableAccessibility()
            setOnClickListener { closeScreen() }
            contentDescription = getString(R.string.after_sales_ic_close_content_desc)
        }
    }

    /**
     * Calling overridePendingTransition right after finish replaces the default exit animation for
     * this close.
     */
    private fun closeScreen() = with(this) {
        finish()
        overridePendingTransition(
            R.anim.after_sales_transition_nothing,
            R.anim.after_sales_transition_bottom_down
        )
    }

    private fun setupTitleAccessibility() {
        findViewById<AppCompatTextView>(R.id.actvTitle).setTitleAccessibility()
    }

    private fun showScheduledDate(date: String) {
        // The input must match yyyy-MM-dd. It is shown as day, month name and year joined by the
        // literal "de", then inserted into the description string.
        date.convertDateFormat("yyyy-MM-dd", "dd 'de' MMMM 'de' yyyy").let { formattedDate ->
            getString(R.string.after_sales_scheduled_payment_description, formattedDate)
        }.also { text ->
            findViewById<AppCompatTextView>(R.id.actvDate).apply {
                setText(text)
                // Using the full sentence as contentDescription makes screen readers read the same
                // text that is shown.
                contentDescription = text
            }
        }
    }

    private fun showValue(double: Double) {
        double.toFormattedValue().also { text ->
            findViewById<AppCompatTextView>(R.id.actvValue).apply {
                setText(text)
                // The formatted amount doubles as the accessibility text.
                contentDescription = text
            }
        }
    }

    private fun setupPaymentOptionsButton(data: ContractManagementVO) {
        findViewById<AppCompatButton>(R.id.btnGoToPaymentOptions).apply {
            setClickableAccessibility()
            setOnClickListener { onPaymentOptionsClick(data) }
        }
    }

    private fun onPaymentOptionsClick(contract: ContractManagementVO) {
        // The event is tracked before navigation starts, so it is recorded even if the next screen
        // fails to open.
        initViews.trackGoToPaymentOptions()
        openPaymentOptions(contract)
    }

    private fun openPaymentOptions(data: ContractManagementVO) {
        startActivity(routes.createPaymentOptionsForContractIntent(this, data))
    }

    /**
     * Suppression is needed because onBackPressed is deprecated on newer Android APIs.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            R.anim.after_sales_transition_nothing,
            R.anim.after_sales_transition_bottom_down
        )
    }

    companion object {

        /**
         * The extra keys must match the ones read in setUp, or those steps are silently skipped.
         */
        fun createIntent(
            context: Context,
            model: AfterSalesNextInstallmentsAdapter.Model,
            contract: ContractManagementVO
        ): Intent {
            return Intent(context, AfterSalesScheduledPaymentActivity::class.java).apply {
                putExtra("ARGS_BANKSLIP_DATA", model)
                putExtra("ARGS_CONTRACT", contract)
            }
        }
    }
}
