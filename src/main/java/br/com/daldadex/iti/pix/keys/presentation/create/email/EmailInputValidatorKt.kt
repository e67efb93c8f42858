/*
 * Sets the EMAIL mask on a field and routes mask errors through EmailInputValidator, which reports
 * validity to onValidation.
 */
@file:JvmName("EmailInputValidatorKt")

package br.com.daldadex.iti.pix.keys.presentation.create.email

import com.daldadex.ids.components.inputTextField.IdsInputTextField

fun IdsInputTextField.setupEmailInput(onValidation: ((isValid: Boolean) -> Unit)?) {
    setMask(IdsInputTextField.MaskType.EMAIL)
    setOnMaskErrorListener(EmailInputValidator(this, onValidation))
}
