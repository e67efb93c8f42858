/*
 * Collects the upfront amount for a credit card agreement, within limits supplied by the view
 * model, and then opens the bank slip expiration screen. onCreate starts the limits load and
 * attaches the observer that sets the input's minimum and maximum. The input's validity callback
 * drives whether the confirm button is enabled. On confirm the amount is stored in the view model
 * before the next screen starts for a result. The returned code decides whether this screen stays
 * or closes.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement

import android.content.Intent
import android.os.Bundle

import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.moneyToDouble
import com.daldadex.iti.core.extensions.showKeyboard
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.domain.model.AgreementMinAndMaxAmountDTO
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement.CreditCardAgreementInputValueViewModel
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.AgreementType
import com.elrerix.core.extensions.setOnDebouncedClickListener
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.itimoneyinputlayout.ItiMoneyInputLayout

import javax.inject.Inject

class CreditCardAgreementInputValueActivity : BaseCoreActivity(
    R.layout.activity_creditcard_agreement_input_value, true, false, R.id.btSimpleHeaderBack
) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker
    @Inject
    lateinit var viewModel: CreditCardAgreementInputValueViewModel

    private val agreementInputLayout: ItiMoneyInputLayout by lazy { findViewById(R.id.agreementValueEnter) }
    private val confirmButton: ItiLoadingButton by lazy { findViewById(R.id.agreementValueConfirmButton) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreenLoaded()
        viewModel.loadAgreementMinMaxAmount()
        observeLimits()

        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the next screen, so the keyboard reopens
        // each time unless accessibility is enabled.
        updateInputVisibility()
    }

    private fun observeLimits() {
        viewModel.agreementMinMaxAmount.observeNonNull(this, ::setAgreementValues)
    }

    /**
     * Each DTO that arrives resets the input's bounds, so a later emission overrides earlier
     * limits.
     */
    private fun setAgreementValues(agreementMinMaxAmount: AgreementMinAndMaxAmountDTO) {
        val maxValue = agreementMinMaxAmount.maximumUpfrontAmount
        val minValue = agreementMinMaxAmount.minimumUpfrontAmount
        agreementInputLayout.setupLimits(minValue, maxValue)
    }

    private fun updateInputVisibility() {
        if ( this.isAccessibilityEnabled() == false ) {
            agreementInputLayout.showKeyboard(true)
        }
    }

    private fun setupViews() {
        setupButtonState()
        setupButtonListener()
    }

    private fun setupButtonState() {
        agreementInputLayout.onValueChangeListener = { isValid ->
            confirmButton.isEnabled = isValid
        }
    }

    private fun sendInputValue() {
        viewModel.updateAgreementAmount(getInputValue())
    }

    /**
     * A missing value becomes 0.0, so the view model always receives a number.
     */
    private fun getInputValue(): Double = agreementInputLayout.getValue() ?: 0.0

    private fun setupButtonListener() {
        confirmButton.setOnDebouncedClickListener {
            tracker.trackConfirmClick()
            // The amount is stored before the next activity is launched.
            sendInputValue()

            val intent = Intent(this, CreditCardAgreementBankSlipExpirationActivity::class.java)
            startActivityForResult(intent, AgreementType.REQUEST_AGREEMENT.ordinal)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uses the same scheme as the expiration screen, but here BACK_INPUT_AGREEMENT and
        // BACK_AGREEMENT keep this screen open. Example: BACK_INPUT_AGREEMENT passes through the
        // expiration screen, which stops only its own two back codes, and ends here so the amount
        // can be edited. FINISH_AGREEMENT and every other code close this screen as well.
        if ( resultCode == AgreementType.FINISH_AGREEMENT.ordinal ) {
            setResult( resultCode, intent )
            finish()
        }
        else if ( resultCode != AgreementType.BACK_INPUT_AGREEMENT.ordinal &&
                resultCode != AgreementType.BACK_AGREEMENT.ordinal) {
            setResult( resultCode, intent )
            finish()
        }
    }
}
