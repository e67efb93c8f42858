package br.com.daldadex.iti.feature.temp.views

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.elrerix.core.masks.EditTextMask
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The onboarding's text field: a labelled input with an error line, a length limit and an optional mask. */
open class EditTextOnboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val textInputLayout = TextInputLayout(context)
    private val editText = TextInputEditText(textInputLayout.context)
    private var maxLength = 0

    init {
        orientation = VERTICAL
        textInputLayout.addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(textInputLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getEditText(): EditText = editText

    fun setTextInputLayoutHint(hint: String) {
        textInputLayout.hint = hint
    }

    /** Sets the field's mask (a string resource, '#' a digit) on [masker], its length limit and error line. */
    fun setUpEditText(maskToSet: Int, maxLength: Int, masker: EditTextMask, hasValidation: Boolean) {
        masker.mask = context.getString(maskToSet)
        editText.addTextChangedListener(masker)
        setMaxLength(maxLength)
        textInputLayout.isErrorEnabled = hasValidation
    }

    /**
     * Sets up the address fields: [hint] on the input layout unless one is set already (else on the
     * field), [upperLabel] on the field, an optional length limit, input type, mask, watcher and key
     * listener; [forceHighlight] keeps the field marked selected, [requestFocus] focuses it.
     */
    fun setUpEditText(
        hint: Int,
        upperLabel: Int? = null,
        maxLength: Int? = null,
        inputType: Int? = null,
        mask: EditTextMask? = null,
        textWatcher: TextWatcher? = null,
        keyListener: KeyListener? = null,
        singleLine: Boolean = false,
        forceHighlight: Boolean = false,
        requestFocus: Boolean = false
    ) {
        if (textInputLayout.hint.isNullOrEmpty()) textInputLayout.hint = context.getString(hint)
        else editText.hint = context.getString(hint)
        upperLabel?.let { editText.hint = context.getString(it) }
        maxLength?.let { setMaxLength(it) }
        inputType?.let { setInputType(it) }
        mask?.let { editText.addTextChangedListener(it) }
        textWatcher?.let { editText.addTextChangedListener(it) }
        keyListener?.let { editText.keyListener = it }
        if (singleLine) editText.isSingleLine = true
        if (forceHighlight) editText.isSelected = true
        if (requestFocus) editText.requestFocus()
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun getMaxLength(): Int = maxLength

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    fun setTextListener(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    /** The document as typed, with its mask. */
    fun getDocumentText(): String = editText.text?.toString().orEmpty()

    fun setError(error: String) {
        textInputLayout.error = error
    }

    fun clearError() {
        textInputLayout.error = null
    }

    fun focusInput() {
        editText.requestFocus()
    }

    fun openKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
