package br.com.daldadex.iti.sdk.customviews.edittext

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.KeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes

/**
 * The onboarding screens' text field ([br.com.daldadex.iti.feature.temp.views.EditTextOnboard] with the
 * members the screens of com.daldadex.iti.features.onboarding call): one setup call for hints, input type,
 * length, watchers and key listener, and the typed text as a string.
 */
class EditTextOnboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : br.com.daldadex.iti.feature.temp.views.EditTextOnboard(context, attrs) {

    /**
     * Sets the field up. Each hint given (a string resource, 0 for none) is shown above the field
     * (tilHint, topHint, topHintId) or inside it (the others); watchers are added in the order given.
     */
    fun setUpEditText(
        @StringRes tilHint: Int = 0,
        @StringRes hintTextIdRes: Int = 0,
        @StringRes hint: Int = 0,
        @StringRes topHintId: Int = 0,
        @StringRes topHint: Int = 0,
        @StringRes etHint: Int = 0,
        @StringRes editTextHint: Int = 0,
        @StringRes etHintResId: Int = 0,
        @StringRes hintRes: Int = 0,
        bodyText: String? = null,
        leftDbMargin: Int = 0,
        inputFlags: Int? = null,
        inputType: Int? = null,
        isPassword: Boolean = false,
        maxLength: Int = 0,
        maxSize: Int = 0,
        textWatcher: TextWatcher? = null,
        editTextWatcher: TextWatcher? = null,
        watcher: TextWatcher? = null,
        mask: TextWatcher? = null,
        addTextChangedEmptyListener: TextWatcher? = null,
        actionListener: TextWatcher? = null,
        editTextInputListener: KeyListener? = null,
        keyListener: KeyListener? = null,
        enableSustainability: Boolean = false,
        isPhoneField: Boolean = false,
        isMaskApplied: Boolean = false,
        requestFocus: Boolean = false
    ) {
        val editText = getEditText()
        listOf(tilHint, topHintId, topHint).firstOrNull { it != 0 }?.let { textInputLayout.hint = context.getString(it) }
        listOf(hintTextIdRes, hint, etHint, editTextHint, etHintResId, hintRes).firstOrNull { it != 0 }?.let {
            val text = if (bodyText != null) context.getString(it, bodyText) else context.getString(it)
            if (textInputLayout.hint.isNullOrEmpty()) textInputLayout.hint = text else editText.hint = text
        }
        if (leftDbMargin > 0) editText.setPadding(leftDbMargin, editText.paddingTop, editText.paddingRight, editText.paddingBottom)
        (inputType ?: inputFlags ?: if (isPhoneField) InputType.TYPE_CLASS_PHONE else null)?.let {
            editText.inputType = if (inputFlags != null && inputType == null) InputType.TYPE_CLASS_TEXT or it else it
        }
        if (isPassword) editText.transformationMethod = PasswordTransformationMethod.getInstance()
        maxOf(maxLength, maxSize).takeIf { it > 0 }?.let { setMaxLength(it) }
        (keyListener ?: editTextInputListener)?.let { editText.keyListener = it }
        listOfNotNull(textWatcher, watcher, mask, editTextWatcher, addTextChangedEmptyListener, actionListener)
            .forEach { editText.addTextChangedListener(it) }
        editText.isSaveEnabled = enableSustainability || isMaskApplied || editText.isSaveEnabled
        if (requestFocus) focusInput()
    }

    fun getText(): String = getEditText().text?.toString().orEmpty()

    fun setText(text: String) {
        getEditText().setText(text)
        getEditText().setSelection(getEditText().text?.length ?: 0)
    }

    /** The typed text (masks included). */
    fun getInputText(): String = getText()

    fun getTextValue(): String = getText().trim()

    fun getErrorText(): String = textInputLayout.error?.toString().orEmpty()

    fun getInputView(): View = getEditText()

    fun getFormattedString(@StringRes resId: Int, vararg args: Any): String = context.getString(resId, *args)

    /** Blocks the characters that are neither letters, digits nor spaces. */
    fun setupSpecialCharFilter() {
        val filter = InputFilter { source, start, end, _, _, _ ->
            val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() || it.isWhitespace() }
            if (kept.length == end - start) null else kept
        }
        getEditText().filters = getEditText().filters + filter
    }

    fun requestAccessibilityFocus(announce: Boolean) {
        getEditText().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        if (announce) getEditText().announceForAccessibility(textInputLayout.hint)
    }

    fun showKeyboard() {
        focusInput()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(getEditText(), InputMethodManager.SHOW_IMPLICIT)
    }

    /** Calls [listener] with the field's focus each time it changes; the hints stay as set. */
    fun setUpFocusListener(focusedHint: String, unfocusedHint: String, listener: (Boolean) -> Unit) {
        getEditText().setOnFocusChangeListener { _, hasFocus ->
            textInputLayout.hint = if (hasFocus && focusedHint.isNotEmpty()) focusedHint else unfocusedHint
            listener(hasFocus)
        }
    }
}
