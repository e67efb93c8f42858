/*
 * Submits the agreement choice from the intent through the view model and reacts to its
 * confirmInstallmentState. A confirm tap calls submitAgreement, and success opens the agreement
 * payment screen for a result. A FINISH_AGREEMENT result from that screen is passed back with this
 * screen's own intent, and this screen closes. Any other result leaves it open for another attempt
 * or for going back.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement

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
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementRequestViewModel
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.AgreementType
import javax.inject.Inject

/**
 * The last information before the agreement (ARGS_INSTALLMENT_CHOICE) is submitted: on success the
 * agreement's bank slip opens, and its finish result is handed back to the confirmation.
 */
class CreditCardAgreementLastInformation : BaseCoreActivity(
    R.layout.activity_creditcard_agreement_last_information,
    true,
    false,
    R.id.btSimpleHeaderBack
) {

    @Inject
    lateinit var viewModel: CreditCardAgreementRequestViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    private val installmentChoice: InstallmentChoiceDTO? by lazy {
        // Nullable; without the extra a tap sends nothing.
        intent.getParcelableExtra("ARGS_INSTALLMENT_CHOICE")
    }

    private val message by lazy { findViewById<TextView>(R.id.tvAgreementLastInformationMessage) }
    private val confirmButton by lazy { findViewById<Button>(R.id.btnAgreementLastInformationConfirm) }
    private val progress by lazy { findViewById<ProgressBar>(R.id.pbAgreementLastInformation) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the activity as owner, so states arrive only while the screen is started.
        viewModel.confirmInstallmentState.observe(this, ::handleState)
        confirmButton.setOnClickListener {
            installmentChoice?.let(viewModel::submitAgreement)
        }
    }

    private fun handleState(state: StateResponse<ConfirmInstallmentResponse>) {
        progress.setVisible(state is StateLoading)
        // Disabled only while loading, so one submission runs at a time.
        confirmButton.isEnabled = state !is StateLoading
        // Every state that is neither success nor loading shows the same error text.
        when (state) {
            is StateSuccess -> openPayment(state.data)
            is StateLoading -> Unit
            else -> message.setText(R.string.credit_card_agreement_last_information_error)
        }
    }

    private fun openPayment(response: ConfirmInstallmentResponse) {
        val intent = Intent(this, CreditCardAgreementPaymentActivity::class.java)
            .putExtra("BUNDLE_AGREEMENT_BANK_SLIP_DATA", response)
        // The ordinal of REQUEST_AGREEMENT is the request code.
        startActivityForResult(intent, AgreementType.REQUEST_AGREEMENT.ordinal)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is compared; the request code is not checked.
        if (resultCode == AgreementType.FINISH_AGREEMENT.ordinal) {
            // Passes this screen's own starting intent as the result data, not the data the
            // payment screen returned.
            setResult(resultCode, intent)
            finish()
        }
    }
}
