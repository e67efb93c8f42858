/*
 * Builds a PIN-style entry row of single-character fields, each masked by default, and moves focus
 * between them as characters are typed or deleted. The init block inflates the layout and calls
 * setupFields, which creates every field and wires its listeners. focusedField records the field
 * that should receive input next, and taps on any field reopen the keyboard on that tracked field.
 * Callers read the combined value with getPassword, reset it with clear, and observe input through
 * watchers attached to the last field.
 */
package br.com.daldadex.iti.component.customitipassword

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setKeyboardVisible
import com.elrerix.core.extensions.getDimension
import com.elrerix.core.extensions.showKeyboard

/**
 * fieldCount sets both the number of fields created and the total shown in each field's
 * accessibility description, such as field 1 of 6.
 */
class CustomItiAuthenticationView(context: Context, private var fieldCount: Int = 6, @DrawableRes private var passwordFieldBackground: Int? = null)
    : LinearLayout(context, null) {

    constructor(context: Context) : this(context, 6, null)

    companion object {
        private const val CUSTOM_ITIAUTHENTICATIONVIEW_FIELD_SIZE = 1
    }

    private val fields: MutableList<CustomItiEditTextAuthentication> = mutableListOf()
    private val textWatchers: MutableList<TextWatcher> = mutableListOf()

    /**
     * Holds the field where the next character should go. It becomes null if focus moves to a view
     * that is not a CustomItiEditTextAuthentication, and focusCurrentField then falls back to the
     * first field.
     */
    private var focusedField: CustomItiEditTextAuthentication? = null

    init {
        inflate(context, R.layout.custom_authentication_view, this)
        setupFields(fieldCount)
    }

    private fun createFieldLayoutParams(isLastField: Boolean): LayoutParams {
        val width = resolveDimension(R.dimen.custom_authentication_field_width)
        val height = resolveDimension(R.dimen.custom_authentication_field_height)

        val params = LayoutParams(width, height)

        val marginEnd = if (isLastField) {
            resolveDimension(R.dimen.custom_authentication_last_field_margin_end)
        } else {
            resolveDimension(R.dimen.custom_authentication_field_margin_end)
        }

        params.marginEnd = marginEnd
        return params
    }

    /**
     * With a fieldCount of zero, the list stays empty and fields.last() throws
     * NoSuchElementException. Any positive count builds a complete row.
     */
    private fun setupFields(fieldCount: Int) {
        val container = findViewById<LinearLayout>(R.id.containerAuthenticationView)

        for (index in 0 until fieldCount) {
            val isLastField = index == fieldCount - 1
            val field = createField(isLastField)

            container.addView(field)
            fields.add(field)

            limitToSingleCharacter(field)
        }

        // Only the last field gets the Done action, so its done listener is the one that ends
        // entry.
        fields.last().imeOptions = IME_ACTION_DONE
        maskFields()

        // The background is applied only after every field exists, because setFieldBackground
        // works on the fields list.
        passwordFieldBackground?.let { setFieldBackground(it) }
        updateFieldDescriptions()
        setFieldClickListeners()

        focusedField = getFirstField()
    }

    private fun createField(isLastField: Boolean): CustomItiEditTextAuthentication {
        // The theme wrapper applies the CustomItiAuthenticationEditText style to each field
        // created with this context.
        val contextWrapper = ContextThemeWrapper(context, R.style.CustomItiAuthenticationEditText)
        val field = CustomItiEditTextAuthentication(contextWrapper, null, 0)

        with(field) {
            layoutParams = createFieldLayoutParams(isLastField)

            // Done hides the keyboard only when the field holds a character, so an empty last
            // field keeps focus.
            setOnDoneInputListener {
                if (text?.isNotEmpty() == true) {
                    clearFocus()
                    field.setKeyboardVisible(false)
                }
            }

            setOnAllowedFocusListener { focusCurrentField() }

            onTextEntered {
                if (it.hasText()) {
                    moveFocusToNext(it)
                }
            }

            // Delete on a filled field clears only that field. Delete on an empty field moves back
            // one field and clears it, so two presses on field 3 after typing "123" leave "12".
            setOnDeleteInputListener {
                if (it.hasText()) {
                    it.text?.clear()
                } else {
                    moveFocusToPrevious(it)
                }
            }
        }

        return field
    }

    /**
     * Shows the keyboard on the tracked field rather than the tapped one, so characters are always
     * entered in order.
     */
    private fun focusCurrentField() =
        (focusedField ?: getFirstField()).showKeyboard()

    private fun moveFocusToNext(field: CustomItiEditTextAuthentication) {
        // focusSearch picks the next view by on-screen position, not by list order. On the last
        // field it can return null, and then focusedField stays unchanged.
        val nextField = field.focusSearch(FOCUS_RIGHT)

        if (nextField != null) {
            nextField.requestFocus()

            focusedField = nextField as? CustomItiEditTextAuthentication
        }
    }

    private fun moveFocusToPrevious(field: CustomItiEditTextAuthentication) {
        val previousField = field.focusSearch(FOCUS_LEFT)

        (previousField as? CustomItiEditTextAuthentication)?.apply {
            requestFocus()
            text?.clear()

            focusedField = this
        }
    }

    private fun focusFirstField() {
        val firstField = getFirstField()
        focusedField = firstField

        firstField.requestFocus()
        firstField.showKeyboard()
    }

    private fun getLastField(): CustomItiEditTextAuthentication = fields.last()

    private fun getFirstField(): CustomItiEditTextAuthentication = fields.first()

    private fun enableFieldAccessibility() {
        fields.forEach {
            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    private fun disableFieldAccessibility() {
        fields.forEach {
            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private fun updateFieldDescriptions() {
        // index is zero-based, so the third field of six is described with the values 3 and 6.
        fields.forEachIndexed { index, field ->
            val description = resources.getString(
                    R.string.custom_itiauthenticationview_field_accessibility,
                    index + 1,
                    fieldCount
            )
            
            field.contentDescription = description
        }
    }

    private fun setFieldClickListeners() =
        fields.forEach { it.setOnClickListener { focusCurrentField() } }

    private fun resolveDimension(resId: Int): Int = getDimension(resId).toInt()

    private fun maskFields() = fields.forEach(CustomItiEditTextAuthentication::mask)

    private fun unmaskFields() = fields.forEach(CustomItiEditTextAuthentication::unmask)

    private fun limitToSingleCharacter(field: CustomItiEditTextAuthentication) {
        // Assigning a new array replaces any filters the field had, so each field holds at most
        // one character.
        field.filters = arrayOf(InputFilter.LengthFilter(CUSTOM_ITIAUTHENTICATIONVIEW_FIELD_SIZE))
    }

    fun setPasswordVisible(visible: Boolean) {
        // The fields are excluded from accessibility while the announcement is made and the
        // masking changes, then included again.
        disableFieldAccessibility()

        if (visible) {
            announceForAccessibility(context.getString(R.string.custom_itipassword_password_visible_announcement))

            unmaskFields()
        } else {
            announceForAccessibility(context.getString(R.string.custom_itipassword_password_hidden_announcement))

            maskFields()
        }

        enableFieldAccessibility()
    }

    /**
     * Empty fields add nothing, so with fields holding "1", "2", nothing and "4", the result is
     * "124", shorter than fieldCount.
     */
    fun getPassword(): String {
        val password = StringBuilder()
        
        fields.forEach {
            password.append(it.text)
        }
        
        return password.toString()
    }

    fun clear() {
        fields.forEach { it.text?.clear() }

        // Resets focusedField as well, so typing starts again at the first field.
        focusFirstField()
    }

    /**
     * The watcher is attached only to the last field, so it fires only when that field changes,
     * not for each character typed.
     */
    fun addTextWatcher(textWatcher: TextWatcher) {
        textWatchers.add(textWatcher)
        getLastField().addTextChangedListener(textWatcher)
    }

    fun setFieldBackground(@DrawableRes drawableResourceId: Int) {
        fields.forEach { it.setBackgroundResource(drawableResourceId) }
    }

    private val focusRemovalListener = object : TextWatcher {
        override fun afterTextChanged(value: Editable) {
            val length = value.toString().length
            // The field is limited to one character, so any nonzero length means it is filled.
            val isFieldFull = length > 0

            if (isFieldFull) {
                getLastField().clearFocus()
            }
        }

        override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    }

    fun setFocusRemovalOnLastFieldFilled(shouldRemoveFocus: Boolean) {
        // Removing the listener first keeps repeated calls with true from attaching it twice, and
        // a call with false simply detaches it.
        getLastField().removeTextChangedListener(focusRemovalListener)
        if (shouldRemoveFocus) getLastField().addTextChangedListener(focusRemovalListener)
    }

    private val addedTextWatchers: MutableList<TextWatcher> = mutableListOf()
}
