package br.com.daldadex.iti.sdk.customviews.authentication

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.edittext.EditTextAuthentication

/**
 * A row of six one-digit fields (etAuthenticationFieldOne … Six) read as one password. A typed
 * digit moves the focus to the next shown field; the last field keeps it. Hidden fields are not
 * part of the password.
 */
class AuthenticationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val fields: List<EditTextAuthentication>
    private var lastField: EditTextAuthentication? = null
    private var autoFocusEnabled = true
    private var required = false

    init {
        inflate(context, R.layout.view_authentication, this)
        fields = listOf(
            R.id.etAuthenticationFieldOne, R.id.etAuthenticationFieldTwo, R.id.etAuthenticationFieldThree,
            R.id.etAuthenticationFieldFour, R.id.etAuthenticationFieldFive, R.id.etAuthenticationFieldSix
        ).map { findViewById<EditTextAuthentication>(it) }
        fields.forEachIndexed { index, field -> field.addTextChangedListener(NextFieldWatcher(index)) }
    }

    private fun shownFields() = fields.filter { it.visibility == View.VISIBLE }

    fun getPassword(): String = shownFields().joinToString("") { it.text?.toString().orEmpty() }

    fun clearFields() {
        fields.forEach { it.text?.clear() }
        if (autoFocusEnabled) shownFields().firstOrNull()?.requestFocus()
    }

    /** A required password: the fields show their filled state as digits are typed. */
    fun setRequired(required: Boolean) {
        this.required = required
    }

    /** Each field is marked selected (its not-empty look) while it holds a digit. */
    fun setupNotEmptyDrawable() {
        fields.forEach { field -> field.isSelected = !field.text.isNullOrEmpty() }
    }

    fun setEnabledState(enabled: Boolean) {
        fields.forEach { it.isEnabled = enabled }
    }

    fun setPasswordVisible(visible: Boolean) {
        val variation = if (visible) InputType.TYPE_NUMBER_VARIATION_NORMAL else InputType.TYPE_NUMBER_VARIATION_PASSWORD
        fields.forEach { it.inputType = InputType.TYPE_CLASS_NUMBER or variation }
    }

    /** The field after which a typed digit no longer moves the focus. */
    fun setLastField(field: EditTextAuthentication) {
        lastField = field
    }

    /** With auto focus off (a screen reader is on), the focus stays where the user puts it. */
    fun setAutoFocusEnabled(enabled: Boolean) {
        autoFocusEnabled = enabled
    }

    fun setupAccessibility(label: String) {
        contentDescription = label
        fields.forEachIndexed { index, field -> field.contentDescription = "$label ${index + 1}" }
    }

    private inner class NextFieldWatcher(private val index: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            val field = fields[index]
            if (required) field.isSelected = !s.isNullOrEmpty()
            if (!autoFocusEnabled || s.isNullOrEmpty() || field == lastField) return
            fields.drop(index + 1).firstOrNull { it.visibility == View.VISIBLE }?.requestFocus()
        }
    }
}
