package br.com.daldadex.iti.sdk.customviews.insertaccount.chain

import android.content.Context
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import br.com.daldadex.iti.sdk.customviews.insertaccount.InsertAccountFormValidation

/**
 * Enables the continue button of InsertAccountView once the fields that the payment type and the checkboxes
 * ask for are filled. Types 0 and 1 (and -1, no type given) ask for agency, account and digit, any other type for the payment
 * account; name and document are asked for while the account belongs to another owner.
 */
class FormValidationHelper(
    private val inputPaymentAccount: EditText,
    private val inputAgency: EditText,
    private val inputAccount: EditText,
    private val inputDigit: EditText,
    private val cbOwnership: AppCompatCheckBox,
    private val inputName: EditText,
    private val inputCpfCnpj: EditText,
    private val paymentType: Int,
    button: Button,
    private val context: Context
) {
    private var anotherOwnershipEnabled = true
    private var accountEnabled = true

    init {
        val validation = InsertAccountFormValidation(this, button)
        listOf(inputPaymentAccount, inputAgency, inputAccount, inputDigit, inputName, inputCpfCnpj).forEach {
            it.addTextChangedListener(validation)
            it.onFocusChangeListener = validation
        }
        updateButtonState(button, false)
    }

    fun setAnotherOwnershipEnabled(enabled: Boolean) {
        anotherOwnershipEnabled = enabled
    }

    fun setAccountEnabled(enabled: Boolean) {
        accountEnabled = enabled
    }

    fun updateContinueButton(button: Button, showErrors: Boolean) = updateButtonState(button, showErrors)

    fun updateButtonState(button: Button, showErrors: Boolean) {
        button.isEnabled = isAccountValid() && isOwnerValid()
    }

    private fun isAccountValid(): Boolean = when (paymentType) {
        -1, 0, 1 -> !accountEnabled || listOf(inputAgency, inputAccount, inputDigit).all { it.text.isNotBlank() }
        else -> inputPaymentAccount.text.isNotBlank()
    }

    private fun isOwnerValid(): Boolean {
        val ownerFields = object : FormValidationChain() {
            override fun validate(value: Boolean): Boolean =
                !anotherOwnershipEnabled || (inputName.text.isNotBlank() && inputCpfCnpj.text.isNotBlank())
        }
        return CheckBoxFormValidation(ownerFields, cbOwnership).validate(true)
    }
}
