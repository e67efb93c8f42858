/*
 * Accepts email text without reformatting it while typing and checks it only on validation.
 * validate and isValid both use validateEmail, which matches the whole string against Android's
 * Patterns.EMAIL_ADDRESS and returns INVALID_EMAIL_ADDRESS on a mismatch.
 */
package com.daldadex.ids.components.masks

import android.text.Editable
import android.text.InputType
import android.util.Patterns
import com.daldadex.ids.components.base.internal.TextFieldEditText
import com.daldadex.ids.components.masks.base.IdsMask

class EmailMask : IdsMask() {

    override val maxLength: Int
        get() = Int.MAX_VALUE
    override val inputType: Int
        get() = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    /**
     * Int.MAX_VALUE for both maxLength and textLength leaves the length unrestricted by this mask.
     */
    override val textLength: Int
        get() = Int.MAX_VALUE

    override fun applyMask(editText: TextFieldEditText, editable: Editable?) {
        // do nothing
    }

    override fun validate(value: String): EmailMaskError? = value.validateEmail()

    override fun isValid(value: String): Boolean = value.validateEmail() == null

    override fun normalize(value: String): String {
        return value
    }

    fun String.validateEmail(): EmailMaskError? {
        // Empty text yields no error, so a blank field counts as valid.
        return if (isEmpty()) null
        else when {
            Patterns.EMAIL_ADDRESS.matcher(this).matches().not() -> EmailMaskError.INVALID_EMAIL_ADDRESS
            else -> null
        }
    }

    enum class EmailMaskError {
        INVALID_EMAIL_ADDRESS
    }
}
