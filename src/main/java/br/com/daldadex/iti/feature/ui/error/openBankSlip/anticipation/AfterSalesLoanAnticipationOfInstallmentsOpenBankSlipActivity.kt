/*
 * Fills the shared open-bank-slip error layout with the anticipation title and message, and gives
 * its single button the job of closing the screen.
 */
package br.com.daldadex.iti.feature.ui.error.openBankSlip.anticipation

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.feature.ui.AfterSalesBaseLoadingActivity
import br.com.daldadex.iti.loanAftersales.R

/** Shown when the installments can't be anticipated because a bank slip is already open. */
class AfterSalesLoanAnticipationOfInstallmentsOpenBankSlipActivity :
    AfterSalesBaseLoadingActivity(R.layout.after_sales_activity_open_bank_slip_error) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The overdue error screen uses the same layout, so each screen sets its own title and
        // message here.
        findViewById<TextView>(R.id.tvOpenBankSlipErrorTitle).setText(R.string.after_sales_anticipation_open_bank_slip_error_title)
        findViewById<TextView>(R.id.tvOpenBankSlipErrorMessage).setText(R.string.after_sales_anticipation_open_bank_slip_error_message)
        // Close only finishes this activity, which returns to the screen below it on the stack.
        findViewById<Button>(R.id.btnOpenBankSlipErrorClose).setOnClickListener { finish() }
    }
}
