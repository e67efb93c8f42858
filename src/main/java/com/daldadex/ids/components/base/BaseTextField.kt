package com.daldadex.ids.components.base

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.base.internal.TextFieldEditText
import com.daldadex.ids.components.input.R
import com.daldadex.ids.components.masks.base.IdsMask

/**
 * Base of the IDS text fields: an edit text with a hint, a helper/error line and an optional mask.
 * Subclasses inflate their layout (holding editText, hintView and helperText) and then call
 * [applyStyledAttributes]; from then on focus, text and enabled changes reach [onInputStateChanged].
 */
abstract class BaseTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class InputState { Idle, Activated, Filled, Error, Disabled, DisabledFilled, DisabledToggled, Locked }

    val editText: TextFieldEditText by lazy { findViewById(R.id.editText) }
    val hintView: IdsText by lazy { findViewById(R.id.hintView) }
    private val helperView: IdsText by lazy { findViewById(R.id.helperText) }

    private var maskErrorListener: IdsMask.OnMaskErrorListener? = null
    private var errorMessage: String? = null
    private var helperMessage: String? = null
    private var hintText: CharSequence? = null
    private var inputState: InputState = InputState.Idle
    private var announceError = true

    init {
        orientation = VERTICAL
    }

    var idsMask: IdsMask? = null
        set(value) {
            field = value
            value?.let { editText.setRawInputType(it.inputType) }
        }

    /** The longest text accepted; -1 for no limit. */
    open var maxLength: Int = -1
        set(value) {
            field = value
            editText.setTextLimit(value)
        }

    var inputType: Int
        @JvmName("getInputTypeValue") get() = editText.inputType
        @JvmName("setInputTypeValue") set(value) {
            editText.inputType = value
        }

    fun setInputType(type: Int) {
        inputType = type
    }

    /** The text as shown, with the mask's formatting. */
    var text: String
        @JvmName("getTextContent") get() = currentText()
        @JvmName("setTextContent") set(value) = setText(value)

    open val text2: String
        get() = currentText()

    open fun setText(value: String) {
        editText.setText(value)
    }

    open fun setText(spannable: SpannableString) {
        editText.setText(spannable)
    }

    fun currentText(): String = editText.text?.toString().orEmpty()

    fun inputText(): String = currentText()

    fun hasText(): Boolean = currentText().isNotEmpty()

    fun isInEmptyState(): Boolean = !hasText()

    /** The typed amount of a currency field: its digits read as cents. */
    fun getRawText(): Double = (idsMask?.stripNonDigits(currentText()) ?: currentText()).toDoubleOrNull()?.div(100) ?: 0.0

    val isDisabled: Boolean
        get() = !isEnabled

    open fun getHint(): CharSequence? = hintText

    open fun setHint(hint: CharSequence?) {
        hintText = hint
        hintView.text = hint
    }

    fun setHelperText(text: String?) {
        helperMessage = text
        refreshHelper()
    }

    var error: String?
        @JvmName("getErrorMessage") get() = errorMessage
        @JvmName("setErrorMessage") set(value) = setError(value)

    /** Shows [message] under the field; null or empty clears it. */
    fun setError(message: String?) {
        errorMessage = message?.takeIf { it.isNotEmpty() }
        refreshHelper()
        if (errorMessage != null && announceError) announceForAccessibility(errorMessage)
        updateState()
    }

    fun showError(message: String?) = setError(message)

    fun clearError() = setError(null)

    fun setOnMaskErrorListener(listener: IdsMask.OnMaskErrorListener?) {
        maskErrorListener = listener
    }

    fun addTextChangedListener(watcher: TextWatcher) = editText.addTextChangedListener(watcher)

    fun addTextWatcher(watcher: TextWatcher) = addTextChangedListener(watcher)

    /** The keyboard's action (EditorInfo.IME_ACTION_*) of the field's edit text. */
    var imeOptions: Int
        get() = editText.imeOptions
        set(value) {
            editText.imeOptions = value
        }

    open fun setAccessibilitityErrorAnnouncementEnabled(value: Boolean) {
        announceError = value
    }

    open fun isAnnounceError(): Boolean = announceError

    open fun shouldSelectAllOnFocus(): Boolean = false

    /** Called with each new state of the field. */
    open fun onInputStateChanged(inputState: InputState) {}

    /** Reads the field's attributes once the subclass has inflated its layout, and starts following the edit text. */
    open fun applyStyledAttributes(typedArray: TypedArray) {
        editText.setSelectAllOnFocus(shouldSelectAllOnFocus())
        editText.setOnFocusChangeListener { _, _ -> updateState() }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = onTextEdited(s)
        })
        updateState()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Before the subclass inflates its layout there is no edit text to follow yet.
        findViewById<TextFieldEditText>(R.id.editText)?.let {
            it.isEnabled = enabled
            updateState()
        }
    }

    private fun onTextEdited(editable: Editable?) {
        if (editText.isApplyingChange) return
        val mask = idsMask ?: return updateState()
        editText.applyTextChange { mask.onTextChanged(editText, editable) }
        val value = currentText()
        val rule = mask.validate(value)
        // The listener hears every check: the broken rule, or null when the text passes.
        maskErrorListener?.onMaskError(this, rule, value)
        if (rule == null) maskErrorListener?.onMaskValid(this, value, mask.strip(value))
        else maskErrorListener?.onMaskInvalid(this, rule, value)
        maskErrorListener?.onMaskValueChanged(this, value, mask.strip(value))
        updateState()
    }

    private fun refreshHelper() {
        val message = errorMessage ?: helperMessage
        helperView.text = message
        helperView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun updateState() {
        val newState = when {
            !isEnabled -> if (hasText()) InputState.DisabledFilled else InputState.Disabled
            errorMessage != null -> InputState.Error
            editText.hasFocus() -> InputState.Activated
            hasText() -> InputState.Filled
            else -> InputState.Idle
        }
        inputState = newState
        onInputStateChanged(newState)
    }
}
