/*
 * Builds a row of password input fields inside an inflated container and treats them as one entry.
 * Focus moves right when a field signals next while holding text, and moves left when delete is
 * pressed on an empty field. focusedField tracks which field receives the keyboard on clicks and
 * allowed-focus events. getPassword joins every field's text, and masking is switched on all
 * fields together. External text watchers and the focus-removal listener attach only to the last
 * field.
 */
package com.elrerix.itipassword

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import br.com.iti.itipassword.R
import com.elrerix.core.extensions.getDimension
import com.elrerix.core.extensions.showKeyboard

/**
 * fieldCount must be at least 1, because initFields and the field getters call first() and last(),
 * which throw on an empty list. A null background keeps whatever the theme style supplies.
 */
class ItiAuthenticationView @JvmOverloads constructor(
    context: Context,
    private val fieldCount: Int = 6,
    @DrawableRes private val passwordFieldBackground: Int? = null
) : LinearLayout(context, null) {

    /**
     * Starts at the first field and is updated by every focus move. It can become null if a focus
     * search finds a view of another type.
     */
    private var focusedField: ItiEditTextAuthentication? = null
    private val fields = mutableListOf<ItiEditTextAuthentication>()
    private val textWatchers = mutableListOf<TextWatcher>()
    private val addedTextWatchers = mutableListOf<TextWatcher>()
    /**
     * Once the last field's text is non-empty, it clears that field's focus. It is registered only
     * through setFocusRemovalOnLastFieldFilled.
     */
    private val focusRemovalListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            if (editable.toString().isNotEmpty()) {
                getLastField()?.clearFocus()
            }
        }
    }

    init {
        inflate(context, R.layout.itimalia_authentication_view, this)
        initFields(fieldCount)
    }

    private fun createFieldLayoutParams(isLast: Boolean): LayoutParams {
        val width = dimenToPx(R.dimen.authentication_field_width)
        val height = dimenToPx(R.dimen.authentication_field_height)
        // The last field uses its own end-margin dimension, so the row can end with spacing that
        // differs from the gaps between fields.
        val margin = if (isLast) R.dimen.authentication_last_field_margin_end else R.dimen.authentication_field_margin_end

        val params = LayoutParams(width, height)
        params.marginEnd = dimenToPx(margin)

        return params
    }

    /**
     * Fields must already be in the list before masking, background, descriptions and click
     * listeners are applied, since each of those iterates fields.
     */
    private fun initFields(count: Int) {
        val container = findViewById<LinearLayout>(R.id.containerAuthenticationView)
        (0 until count).forEach { index ->
            val isLast = index == count - 1
            val editText = createField(isLast)
            container.addView(editText)
            fields.add(editText)
        }
        maskFieldText()
        passwordFieldBackground?.let { passwordFieldBackground ->
            setFieldBackground(passwordFieldBackground)
        }
        updateFieldDescriptions()
        setFieldClickListeners()
        focusedField = getFirstField()
    }

    private fun createField(isLast: Boolean): ItiEditTextAuthentication {
        // Wrapping the context applies the ItiAuthenticationEditText style to each created field.
        val contextWrapper = ContextThemeWrapper(context, R.style.ItiAuthenticationEditText)
        return ItiEditTextAuthentication(contextWrapper, null, 0).apply {
            layoutParams = createFieldLayoutParams(isLast)
            setOnAllowedFocusListener {
                showKeyboardOnFocused()
            }
            setNextFieldListener { editText ->
                if (!editText.isEmpty()) {
                    moveFocusForward(editText)
                }
            }
            setOnDeleteInputListener { editText ->
                if (!editText.isEmpty()) {
                    editText.text?.clear()
                } else {
                    moveFocusBackward(editText)
                }
            }
        }
    }

    private fun showKeyboardOnFocused() {
        (focusedField ?: getFirstField())?.showKeyboard()
    }

    private fun moveFocusForward(editText: ItiEditTextAuthentication) {
        // If no view lies to the right, as for the last field, nothing changes.
        editText.focusSearch(View.FOCUS_RIGHT)?.also {
            it.requestFocus()
            // A found view that is not an ItiEditTextAuthentication still takes focus but sets
            // focusedField to null.
            focusedField = it as? ItiEditTextAuthentication
        }
    }

    private fun moveFocusBackward(editText: ItiEditTextAuthentication) {
        // Views of other types are skipped entirely, so focus and focusedField stay where they
        // were.
        editText.focusSearch(View.FOCUS_LEFT)?.also {
            (it as? ItiEditTextAuthentication)?.apply {
                requestFocus()
                text?.clear()
                focusedField = this
            }
        }
    }

    private fun focusFirstField() {
        getFirstField()?.let {
            focusedField = it
            it.requestFocus()
            it.showKeyboard()
        }
    }

    /** Focuses the first field and opens the keyboard for it. */
    fun openKeyboard() = focusFirstField()

    private fun getLastField() = fields.last()

    private fun getFirstField() = fields.first()

    private fun makeFieldsAccessible() {
        fields.forEach { field ->
            field.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    private fun hideFieldsFromAccessibility() {
        fields.forEach { field ->
            field.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private fun updateFieldDescriptions() {
        fields.forEachIndexed { index, field ->
            field.contentDescription = this.resources.getString(R.string.itiauthenticationview_field_accessibility, index + 1, fieldCount)
        }
    }

    private fun setFieldClickListeners() {
        fields.forEach { field ->
            field.setOnClickListener {
                showKeyboardOnFocused()
            }
        }
    }

    private fun dimenToPx(@DimenRes dimen: Int) =
        this.getDimension(dimen).toInt()

    private fun maskFieldText() {
        fields.forEach { field ->
            field.hidePassword()
        }
    }

    private fun showFieldText() {
        fields.forEach { field ->
            field.showPassword()
        }
    }

    /**
     * Shows or hides the password text.
     */
    fun setPasswordVisible(visible: Boolean) {
        // Fields are kept out of accessibility while the announcement is sent and the text is
        // re-masked, and they are restored only at the end.
        hideFieldsFromAccessibility()
        if (visible) {
            announceForAccessibility(context.getString(R.string.itipassword_password_visible_announcement))
            showFieldText()
        } else {
            announceForAccessibility(context.getString(R.string.itipassword_password_hidden_announcement))
            maskFieldText()
        }
        makeFieldsAccessible()
    }

    /**
     * Text is joined in list order. Empty fields add nothing, so the result can be shorter than
     * fieldCount.
     */
    fun getPassword() =
        StringBuilder().let { builder ->
            fields.forEach { editText ->
                builder.append(editText.text.toString())
            }
            builder.toString()
        }

    fun clearAll() {
        fields.forEach { it.text?.clear() }
        // Every field is cleared before focus and the keyboard return to the first field.
        focusFirstField()
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        addedTextWatchers.add(textWatcher)
        // Only the last field receives the watcher, so it sees edits to that field alone.
        getLastField()?.addTextChangedListener(textWatcher)
    }

    fun setFieldBackground(@DrawableRes drawableId: Int) {
        fields.forEach { it.setBackgroundResource(drawableId) }
    }

    /**
     * Automatically remove focus of last field when user input a text.
     * @param shouldRemoveFocus true removes focus of last field when last field input a text.
     */
    fun setFocusRemovalOnLastFieldFilled(shouldRemoveFocus: Boolean) {
        with(getLastField()) {
            // Removing first stops repeated true calls from registering the listener twice.
            removeTextChangedListener(focusRemovalListener)
            if (shouldRemoveFocus) {
                addTextChangedListener(focusRemovalListener)
            }
        }
    }

    companion object
}
