package br.com.daldadex.iti.pix.keys.presentation.create.email

import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.masks.base.IdsMask

internal class EmailInputValidator(
    private val baseTextField: BaseTextField,
    private val onValidation: ((isValid: Boolean) -> Unit)?,
) : IdsMask.OnMaskErrorListener {

    /**
     * Success is ignored, so validity is reported only from onMaskError, which still treats a null
     * error as valid.
     */
    override fun <E> onMaskValid(view: BaseTextField, value: E?, raw: String) {
        /** NOTHING TO DO */
    }

    override fun <E> onMaskError(view: BaseTextField, error: E?, raw: String) {
        notifyValidation(error)
    }

    // Valid only when the mask reports no error and the field is not empty
    private fun <E> notifyValidation(error: E?) {
        onValidation?.invoke(error == null && baseTextField.text.length > 0)
    }
}
