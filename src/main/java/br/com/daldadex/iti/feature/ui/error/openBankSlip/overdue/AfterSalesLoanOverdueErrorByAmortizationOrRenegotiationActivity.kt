/*
 * Uses the same open-bank-slip error layout as the anticipation screen, filled with the overdue
 * title and message. newIntent gives the explicit intent to start it.
 */
package br.com.daldadex.iti.feature.ui.error.openBankSlip.overdue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.feature.ui.AfterSalesBaseLoadingActivity
import br.com.daldadex.iti.loanAftersales.R

/** Shown when an overdue payment can't be renegotiated because an amortization or renegotiation is open. */
class AfterSalesLoanOverdueErrorByAmortizationOrRenegotiationActivity :
    AfterSalesBaseLoadingActivity(R.layout.after_sales_activity_open_bank_slip_error) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvOpenBankSlipErrorTitle).setText(R.string.after_sales_overdue_open_bank_slip_error_title)
        findViewById<TextView>(R.id.tvOpenBankSlipErrorMessage).setText(R.string.after_sales_overdue_open_bank_slip_error_message)
        // Close only finishes this activity, so the user lands on the screen below it.
        findViewById<Button>(R.id.btnOpenBankSlipErrorClose).setOnClickListener { finish() }
    }

    companion object {
        /**
         * Carries no extras, because every text on this screen is a fixed resource.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, AfterSalesLoanOverdueErrorByAmortizationOrRenegotiationActivity::class.java)
    }
}
