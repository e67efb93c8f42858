package br.com.daldadex.iti.component.customitipassword

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.multiplecard.R

/**
 * The card password input: one numeric password field of PASSWORD_LENGTH digits and an error line
 * below it, shown when the password must not be the user's CPF or birth date.
 */
class CustomItiPassword @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val passwordField = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(PASSWORD_LENGTH))
    }

    private val errorText = TextView(context).apply {
        text = context.getString(R.string.custom_iti_password_signature_error)
        visibility = GONE
    }

    init {
        orientation = VERTICAL
        addView(passwordField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getPassword(): String = passwordField.text.toString()

    fun setOnInputChangedListener(watcher: TextWatcher) = passwordField.addTextChangedListener(watcher)

    /** On small screens the digits are drawn smaller. */
    fun setDynamicTextSize() = passwordField.setTextSize(TypedValue.COMPLEX_UNIT_SP, SMALL_TEXT_SIZE_SP)

    fun showSignatureError() {
        errorText.text = context.getString(R.string.custom_iti_password_signature_error)
        errorText.visibility = VISIBLE
    }

    /** The digits typed again do not match the first ones. */
    fun showError() {
        errorText.text = context.getString(R.string.custom_iti_password_mismatch_error)
        errorText.visibility = VISIBLE
    }

    fun hideError() {
        errorText.visibility = GONE
    }

    fun requestInputFocus() = passwordField.requestFocus()

    /** Describes the field to accessibility services. */
    fun setupAccessibility() {
        passwordField.contentDescription = context.getString(R.string.custom_iti_password_description)
    }

    /** Drops the field's focus (and with it the keyboard); the typed digits stay for the call that follows. */
    fun reset() = passwordField.clearFocus()

    fun clearAll() {
        passwordField.text.clear()
        errorText.visibility = GONE
    }

    private companion object {
        const val PASSWORD_LENGTH = 4
        const val SMALL_TEXT_SIZE_SP = 16f
    }
}
