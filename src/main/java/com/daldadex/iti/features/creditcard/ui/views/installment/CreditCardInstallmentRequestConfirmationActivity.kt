/*
 * Submits the installment choice received in the intent and follows the view model's response
 * state. A confirm tap calls confirmInstallment, and the resulting states go through handleState.
 * On success the bank slip is opened for a result. When the slip answers with FINISH_INSTALLMENT,
 * this screen passes that result code back and closes. Other results leave it open, so going back
 * from the slip returns here.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentRequestConfirmationViewModel
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.InstallmentEnum
import javax.inject.Inject

/**
 * Confirms the installment chosen on the simulation (ARGS_INSTALLMENT_CHOICE): on success the bank
 * slip of the entry opens, and its finish result is handed back to the simulation.
 */
class CreditCardInstallmentRequestConfirmationActivity : BaseCoreActivity(
    R.layout.activity_creditcard_installment_request_confirmation,
    true,
    false,
    R.id.btSimpleHeaderBack
) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var viewModel: CreditCardInstallmentRequestConfirmationViewModel

    private val installmentChoice: InstallmentChoiceDTO? by lazy {
        // Nullable and read on the first tap; without the extra a tap does nothing.
        intent.getParcelableExtra("ARGS_INSTALLMENT_CHOICE")
    }

    private val message by lazy { findViewById<TextView>(R.id.tvRequestConfirmationMessage) }
    private val confirmButton by lazy { findViewById<Button>(R.id.btnRequestConfirmationConfirm) }
    private val progress by lazy { findViewById<ProgressBar>(R.id.pbRequestConfirmation) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the activity as owner, so states arrive only while the screen is started.
        viewModel.getResponseState().observe(this, ::handleState)
        confirmButton.setOnClickListener {
            installmentChoice?.let(viewModel::confirmInstallment)
        }
    }

    private fun handleState(state: StateResponse<ConfirmInstallmentResponse>) {
        // Progress is shown and the button disabled only during loading, which blocks a second
        // submission.
        progress.setVisible(state is StateLoading)
        confirmButton.isEnabled = state !is StateLoading
        // Any state other than success or loading, including every error type, shows the same
        // error text.
        when (state) {
            is StateSuccess -> openBankSlip(state.data)
            is StateLoading -> Unit
            else -> message.setText(R.string.credit_card_installment_request_confirmation_error)
        }
    }

    private fun openBankSlip(response: ConfirmInstallmentResponse) {
        // The key is the one CreditCardInstallmentBankSlipActivity reads (BANK_SLIP_INSTALLMENT_DATA).
        val intent = Intent(this, CreditCardInstallmentBankSlipActivity::class.java)
            .putExtra("BANK_SLIP_INSTALLMENT_DATA", response)
        // The enum's ordinal serves as the request code.
        startActivityForResult(intent, InstallmentEnum.REQUEST_INSTALLMENT.ordinal)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code. Example: the slip finishing with
        // FINISH_INSTALLMENT's ordinal closes this screen, and any other code keeps it open.
        if (resultCode == InstallmentEnum.FINISH_INSTALLMENT.ordinal) {
            // The result data is this screen's own starting intent, not the data the slip
            // returned.
            setResult(resultCode, intent)
            finish()
        }
    }
}
