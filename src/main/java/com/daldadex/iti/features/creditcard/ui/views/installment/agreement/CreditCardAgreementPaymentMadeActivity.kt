/*
 * Shows the payment details of a credit card agreement that the injected view model loads.
 * onCreate subscribes handleState to contractData before it calls loadContractData, so every state
 * that the load posts reaches the screen. handleState switches the progress bar on or off. It then
 * either copies the data into the text views through bind or writes an error message.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.model.CreditCardInstallmentsViewData
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementPaymentMadeViewModel
import javax.inject.Inject

/** The agreement already made: its entry, due date, bank slip code and installments. */
class CreditCardAgreementPaymentMadeActivity : BaseCoreActivity(
    R.layout.activity_creditcard_agreement_payment_made,
    true,
    false,
    R.id.btSimpleHeaderBack
) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var viewModel: CreditCardAgreementPaymentMadeViewModel

    /**
     * Each view is found by id on first access, so nothing is looked up until handleState or bind
     * first uses it.
     */
    private val entryValue by lazy { findViewById<TextView>(R.id.tvAgreementPaymentMadeEntryValue) }
    private val dueDate by lazy { findViewById<TextView>(R.id.tvAgreementPaymentMadeDueDate) }
    private val bankSlipCode by lazy { findViewById<TextView>(R.id.tvAgreementPaymentMadeBankSlipCode) }
    private val installments by lazy { findViewById<TextView>(R.id.tvAgreementPaymentMadeInstallments) }
    private val total by lazy { findViewById<TextView>(R.id.tvAgreementPaymentMadeTotal) }
    private val message by lazy { findViewById<TextView>(R.id.tvAgreementPaymentMadeMessage) }
    private val progress by lazy { findViewById<ProgressBar>(R.id.pbAgreementPaymentMade) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.contractData.observe(this, ::handleState)
        viewModel.loadContractData()
    }

    /**
     * The progress bar is visible only while the state is StateLoading. Every other state that is
     * not a success puts the error string in the message view and leaves the data fields as they
     * were.
     */
    private fun handleState(state: StateResponse<CreditCardInstallmentsViewData>) {
        progress.setVisible(state is StateLoading)
        when (state) {
            is StateSuccess -> bind(state.data)
            is StateLoading -> Unit
            else -> message.setText(R.string.credit_card_agreement_payment_made_error)
        }
    }

    /**
     * Copies the view data's strings into the five fields unchanged. The message view is not
     * touched here, so an error text shown earlier stays visible.
     */
    private fun bind(data: CreditCardInstallmentsViewData) {
        entryValue.text = data.firstPaymentAmount
        dueDate.text = data.firstPaymentDate
        bankSlipCode.text = data.bankSlipNumber
        installments.text = data.installmentDescription
        total.text = data.totalInstallmentAmount
    }

    companion object {
        /**
         * The intent carries no extras, because the view model loads the contract data itself when
         * loadContractData is called with no arguments.
         */
        fun createIntent(context: Context): Intent = Intent(context, CreditCardAgreementPaymentMadeActivity::class.java)
    }
}
