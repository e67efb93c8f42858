/*
 * Shows one open installment's amount and due date, read from the Intent extras that createIntent
 * writes, and links onward to payment options for the contract. On creation the screen is tracked
 * first. The installment extra then drives the title, amount, date and dismiss bindings, and the
 * contract extra separately wires the payment button; each part is skipped when its extra is
 * absent. Dismissing or pressing back closes the screen with the same slide-down transition.
 */
package br.com.daldadex.iti.feature.ui.openpayment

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
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyHeadingAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDate
import org.koin.core.component.inject

class AfterSalesOpenPaymentActivity: AfterSalesBaseActivity(R.layout.after_sales_activity_open_payment) {
    private val tracker: AfterSalesOpenPaymentTracker by inject()
    private val routes: AfterSalesRoutes by inject()

    companion object {
        // Both values are stored under fixed keys that the rest of the class reads back with
        // getParcelableExtra, so each must be Parcelable and the keys must match on both sides.
        fun createIntent(context: Context, model: AfterSalesNextInstallmentsAdapter.Model, contract: ContractManagementVO): Intent {
            return Intent(context, AfterSalesOpenPaymentActivity::class.java).apply {
                putExtra("ARGS_BANKSLIP_DATA", model)
                putExtra("ARGS_CONTRACT", contract)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()
    }

    private fun setupScreen() {
        trackScreen()
        onAnticipateClick()
        applyContentDescriptions()
    }

    private fun applyContentDescriptions() {
        val contractModel: ContractManagementVO? =
            intent?.getParcelableExtra("ARGS_CONTRACT")

        // Without a contract extra the payment button gets no click listener and does nothing when
        // tapped.
        contractModel?.let {
            setupPaymentButton(it)
        }
    }

    private fun onAnticipateClick() {
        val depositedData: AfterSalesNextInstallmentsAdapter.Model? =
            intent?.getParcelableExtra("ARGS_BANKSLIP_DATA")

        // The installment views are bound only when this extra is present; otherwise title,
        // amount, date and dismiss keep whatever the layout defines.
        depositedData?.let {
            initViews()
            setAmount(it.value)
            setDate(it.dueDate)
            getExternalRoutes()
        }
    }

    private fun trackScreen() {
        tracker.trackInstallmentDetailView()
    }

    private fun getExternalRoutes() {
        val actvDismiss = findViewById<AppCompatTextView>(R.id.actvDismiss)
        actvDismiss.applyButtonAccessibility()
        // finish alone would use the default exit animation; the override right after it swaps in
        // the same slide-down that onBackPressed uses.
        actvDismiss.setOnClickListener {
            finish()
            overridePendingTransition(
                R.anim.after_sales_transition_nothing,
                R.anim.after_sales_transition_bottom_down
            )
        }
        actvDismiss.contentDescription =
            getString(R.string.after_sales_ic_close_content_desc)
    }

    private fun initViews() {
        val actvTitle = findViewById<AppCompatTextView>(R.id.actvTitle)
        actvTitle.applyHeadingAccessibility()
    }

    private fun setDate(date: String) {
        val actDate = findViewById<AppCompatTextView>(R.id.actvDate)
        // The due date must arrive as yyyy-MM-dd; it is rewritten into a long form with the month
        // spelled out, then placed into the string template.
        val dateString = date.formatDate("yyyy-MM-dd", "dd 'de' MMMM 'de' yyyy")
        actDate.text = getString(R.string.after_sales_open_payment_date, dateString)
        // The same formatted sentence is used as the content description, so screen readers
        // announce exactly what is shown.
        actDate.contentDescription = getString(R.string.after_sales_open_payment_date, dateString)
    }

    private fun setAmount(amount: Double) {
        val value = this.findViewById<AppCompatTextView>(R.id.actvValue)
        // Text and content description both come from formatCurrency, so the spoken and displayed
        // amounts always match.
        value.text = amount.formatCurrency()
        value.contentDescription = amount.formatCurrency()
    }

    private fun setupPaymentButton(contractModel: ContractManagementVO) {
        val goToPayments = findViewById<AppCompatButton>(R.id.btnGoToPaymentOptions)
        goToPayments.applyButtonAccessibility()
        // Tracking runs before navigation on every tap.
        goToPayments.setOnClickListener {
            tracker.trackGoToPaymentOptions()
            openPaymentOptions(contractModel)
        }
    }

    private fun openPaymentOptions(contractModel: ContractManagementVO) {
        // The route object builds the next screen's Intent; this activity is not finished, so it
        // stays beneath the payment options screen.
        val intent = routes.createPaymentOptionsForContractIntent(this, contractManagementVO = contractModel)
        startActivity(intent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            R.anim.after_sales_transition_nothing,
            R.anim.after_sales_transition_bottom_down
        )
    }
}
