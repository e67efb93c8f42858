/*
 * Handles the welcome step's continue action. It reveals the header and stepper, enables the
 * continue button, moves screen-reader focus to the back button when a reader is on, and then
 * starts adding another card. initialize must run before onWelcomeContinue, because all the fields
 * it sets are lateinit.
 */
package br.com.daldadex.iti.cardonfile.ui.activity.registercard

import br.com.daldadex.iti.cardonfile.ui.fragment.contracts.RegisterCardWelcomeContract
import br.com.daldadex.iti.managecards.databinding.CofActivityRegisterCardBinding
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

internal class RegisterCardWelcomeContractImpl: RegisterCardWelcomeContract {

    /**
     * Starts true, and here only onWelcomeContinue sets it to false, so after the first continue
     * getContinueEnabled reports false.
     */
    private var continueEnabled = true

    fun setContinueEnabled(enabled: Boolean){
        this.continueEnabled = enabled
    }

    fun getContinueEnabled(): Boolean{
        return this.continueEnabled
    }

    private lateinit var activityRegisterCardBinding: CofActivityRegisterCardBinding
    private lateinit var addOtherCreditCardAction: () -> Unit
    private lateinit var setEnableContinueButton: (Boolean) -> Unit
    private lateinit var isScreenReaderEnabled: () -> (Boolean)
    private lateinit var requestBackButtonAccessibilityFocus: () -> (Unit)

    fun initialize(
        activityRegisterCardBinding: CofActivityRegisterCardBinding,
        addOtherCreditCardAction: () -> Unit,
        isScreenReaderEnabled: () -> (Boolean),
        setEnableContinueButton: (Boolean) -> (Unit),
        requestBackButtonAccessibilityFocus: () -> (Unit),
    ){
        this.activityRegisterCardBinding = activityRegisterCardBinding
        this.addOtherCreditCardAction = addOtherCreditCardAction
        this.isScreenReaderEnabled = isScreenReaderEnabled
        this.setEnableContinueButton = setEnableContinueButton
        this.requestBackButtonAccessibilityFocus = requestBackButtonAccessibilityFocus
    }

    override fun onWelcomeContinue() {
        setContinueEnabled(false)

        activityRegisterCardBinding.header.getHeaderView().setVisible(true)
        activityRegisterCardBinding.stepper.setVisible(true)

        setEnableContinueButton(true)

        // Focus moves only when a screen reader is active. addOtherCreditCardAction runs last,
        // after the header, stepper and button have been updated.
        if (isScreenReaderEnabled()) {
            requestBackButtonAccessibilityFocus()
        }
        addOtherCreditCardAction()
    }
}
