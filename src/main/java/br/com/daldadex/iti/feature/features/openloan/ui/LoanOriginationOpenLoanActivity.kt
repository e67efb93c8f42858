/*
 * Shows an unfinished loan proposal passed in whole through the intent. createIntent stores the
 * response under PARAM_OPEN_LOAN. onCreate sets the title, logs the success event with the product
 * id, and writes the ordered value and the installment line from the proposal's option.
 */
package br.com.daldadex.iti.feature.features.openloan.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import br.com.daldadex.iti.feature.domain.model.openloan.LoanOriginationOpenLoanProposalResponse
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationActivity
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary

/**
 * An open loan proposal the user left to finish later: its value and installments, as the
 * loading screen got them.
 */
class LoanOriginationOpenLoanActivity :
    BaseLoanOriginationActivity(R.layout.loan_origination_openloan_activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the extra check, so the title is set even when no proposal arrives.
        setToolbarTitle(R.string.loan_origination_openloan_toolbar_proposal)
        // A missing or differently-typed extra returns here, leaving the value and installment
        // texts as the layout defines them.
        val response = intent.getParcelableExtra<Parcelable>(PARAM_OPEN_LOAN) as? LoanOriginationOpenLoanProposalResponse ?: return
        // Analytics receive the proposal's product identification.
        analytics.marAbertoSucesso(response.proposal.productIdentification)
        // Shows ticketValueOrdered formatted as money.
        findViewById<TextView>(R.id.tvOpenLoanValue).text = response.proposal.option.ticketValueOrdered.formatValueToMonetary()
        // The format string takes the installment quantity, then the money-formatted installment
        // value, e.g. 12 and the formatted value of one installment.
        findViewById<TextView>(R.id.tvOpenLoanInstallments).text = getString(
            R.string.loan_origination_open_loan_installments,
            response.proposal.option.installmentQuantity,
            response.proposal.option.installmentValue.formatValueToMonetary()
        )
    }

    companion object {
        /**
         * Shared by createIntent and onCreate, so the two stay in step.
         */
        private const val PARAM_OPEN_LOAN = "PARAM_OPEN_LOAN"

        fun createIntent(context: Context, openLoanResponse: LoanOriginationOpenLoanProposalResponse): Intent =
            Intent(context, LoanOriginationOpenLoanActivity::class.java).putExtra(PARAM_OPEN_LOAN, openLoanResponse)
    }
}
