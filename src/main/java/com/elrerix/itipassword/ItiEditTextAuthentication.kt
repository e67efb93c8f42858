/*
 * A one-digit numeric password field that reports three events through listeners instead of acting
 * on them. A typed digit calls the next-field listener, gaining focus calls the focus listener,
 * and delete, whether from a hardware key or a soft keyboard, calls the delete listener. The field
 * does not clear itself on delete, so the delete listener must decide what to erase. Each listener
 * is empty until its setter is called, and the events are then ignored.
 */
package com.elrerix.itipassword

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

/**
 * One digit of a password: holds a single number. It tells its listeners when it takes focus, when
 * a digit was typed into it, and when delete is pressed on it.
 */
class ItiEditTextAuthentication @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Each listener is null until set; each event checks for null before calling it.
     */
    private var onAllowedFocus: (() -> Unit)? = null
    private var onNextField: ((ItiEditTextAuthentication) -> Unit)? = null
    private var onDeleteInput: ((ItiEditTextAuthentication) -> Unit)? = null

    init {
        // Numeric keypad with password variation, so the keyboard offers digits only.
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // The length filter keeps the field to one character, so a second digit is refused.
        filters = arrayOf(InputFilter.LengthFilter(1))
        isSingleLine = true
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count > 0 only when characters were inserted; a deletion has count 0 and does
                // not move on.
                if (count > 0) onNextField?.invoke(this@ItiEditTextAuthentication)
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    fun setOnAllowedFocusListener(listener: () -> Unit) {
        onAllowedFocus = listener
    }

    fun setNextFieldListener(listener: (ItiEditTextAuthentication) -> Unit) {
        onNextField = listener
    }

    fun setOnDeleteInputListener(listener: (ItiEditTextAuthentication) -> Unit) {
        onDeleteInput = listener
    }

    /**
     * True for both null and empty text.
     */
    fun isEmpty(): Boolean = text.isNullOrEmpty()

    fun hidePassword() {
        transformationMethod = PasswordInstantTransformationMethod()
    }

    fun showPassword() {
        transformationMethod = null
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Called only when the field gains focus, never when it loses it.
        if (focused) onAllowedFocus?.invoke()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The delete key is consumed and never reaches the default handling, so the digit is left
        // in place for the listener to handle.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            onDeleteInput?.invoke(this)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // Soft keyboards send delete through the input connection rather than as a key press.
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs) ?: return null
        return object : InputConnectionWrapper(connection, true) {
            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                // A single character before the cursor is how a soft keyboard asks for backspace;
                // it is routed to the same listener as the hardware key. Other delete requests
                // pass through unchanged.
                if (beforeLength == 1 && afterLength == 0) {
                    onDeleteInput?.invoke(this@ItiEditTextAuthentication)
                    return true
                }
                return super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
    }
}
