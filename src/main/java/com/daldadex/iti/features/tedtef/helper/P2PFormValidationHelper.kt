package com.daldadex.iti.features.tedtef.helper

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.insertaccount.chain.InputFormValidation
import br.com.daldadex.iti.sdk.customviews.utils.DocumentCheckerUtil
import com.google.android.material.textfield.TextInputLayout
import com.daldadex.iti.core.extensions.isCpf
import com.daldadex.iti.core.extensions.toggleError

internal class P2PFormValidationHelper(
    private val inputAccount: EditText,
    private val inputDigit: EditText,
    private val inputDocument: EditText,
    private val formValidate: (Boolean) -> Unit,
) {

    /**
     * Validates that the text is not blank
     */
    private val oneDigitValidation: (String) -> Boolean = { textValue -> textValue.isNotBlank() }

    /**
     * Validates if the document is CPF or CNPJ
     */
    private val documentValidation: (String) -> Boolean = { textValue ->
        DocumentCheckerUtil.isValidDocument(textValue)
    }

    /**
     * Checks if the document is CPF or CNPJ and returns the max length
     * 14 for CPF and 18 for CNPJ
     */
    private val documentMaxLengthValidation: (String) -> Int = { textValue ->
        if (textValue.isCpf()) {
            14
        } else {
            18
        }
    }

    /**
     * Last link of the validation chain, starting at the account field
     */
    private lateinit var inputAccountValidation: InputFormValidation

    init {
        createValidationChain(
            inputDocument = inputDocument,
            inputDigit = inputDigit,
            inputAccount = inputAccount,
        )
        attachListeners()
    }

    private fun createValidationChain(
        inputDocument: EditText,
        inputDigit: EditText,
        inputAccount: EditText,
    ) {
        val inputValueValidation: InputFormValidation = InputFormValidation(
            previousInputChain = InputFormValidation(
                errorMessage = inputDocument.context.getString(R.string.input_cpf_cnpj_error),
                input = inputDocument,
                inputValidator = documentValidation,
                maxLengthValidator = documentMaxLengthValidation,
            ),
            input = inputDigit,
            errorMessage = inputDigit.context.getString(R.string.input_error_one_digit_digit_field),
            inputValidator = oneDigitValidation
        )

        inputAccountValidation = InputFormValidation(
            previousInputChain = inputValueValidation,
            input = inputAccount,
            errorMessage = inputAccount.context.getString(R.string.input_error_one_digit_account),
            inputValidator = oneDigitValidation
        )
    }


    private fun attachListeners() {
        listOf(inputAccount, inputDigit, inputDocument).forEach { editText ->

            editText.setOnFocusChangeListener(::handleFocusChange)

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    applyAccountValidation(byUser = false)
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
    }


    /**
     * Handles the focus change event
     *
     * Callback that is called when a view's focus state changes.
     *
     * @param v The view whose state has changed.
     * @param hasFocus The new focus state of v.
     */
    private fun handleFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            val textWrapper = v.parent?.parent as? TextInputLayout
            textWrapper?.toggleError(false)
        } else {
            applyAccountValidation(byUser = true)
        }
    }

    private fun applyAccountValidation(byUser: Boolean) =
        formValidate.invoke(
            inputAccountValidation.validate(byUser = byUser)
        )

    companion object
}
