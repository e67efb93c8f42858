/*
 * Provides a single-line feedback text field capped at 100 characters, with a live character-count
 * label, accessibility announcements and a send button. Construction inflates the layout, sets the
 * count label to 0, then attaches a text watcher and a length filter. Every edit refreshes the
 * count and its color or error styling, the field's content description and the button's enabled
 * state, and removes line breaks. The host calls initButtonWithCallBack to receive the typed text
 * wrapped in FeedbackSendOpenField, and can call getText to read it at any time.
 */
package com.elrerix.feedbackdialog.presentation.components

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.iti.feedbackdialog.R
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.getPluralsQuantity
import com.elrerix.core.extensions.highlightError
import com.elrerix.core.extensions.setOnSafeClickListener
import com.elrerix.feedbackdialog.domain.model.FeedbackSendOpenField
import com.elrerix.itiloadingbutton.ItiLoadingButton

class OpenFieldInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    companion object

    /**
     * Stays 0 until initLimits sets it; the count label and the length filter both read it, so it
     * must be set before attachTextWatcher runs.
     */
    private var maxLength: Int = 0
    /**
     * Each view is looked up on first access, which happens after inflate in the init block has
     * attached the layout's children.
     */
    private val openFieldLoadingButtonLazy = lazy {
        findViewById<ItiLoadingButton>(R.id.iti_malia_open_field_loadingButton)
    }

    private val openFieldInputMessageLazy = lazy {
        findViewById<EditText>(R.id.iti_malia_dialog_input_message)
    }

    private val openFieldInputLimitLazy = lazy {
        findViewById<TextView>(R.id.iti_malia_open_field_input_limit)
    }

    init {
        // Must run before init(), because every helper resolves views from this inflated layout.
        inflate(
            context,
            R.layout.iti_malia_feedback_open_field_imput_component,
            this
        )
        init()
    }

    private fun init() {
        setupDescription()
    }

    private fun setupDescription() {
        updateContentDescription()
        initLimits()
    }

    private fun initLimits() {
        maxLength = 100
        updateLimitText(0)
        attachTextWatcher()
    }

    /**
     * With no argument the description falls back to the field's hint; during edits it takes the
     * current text instead.
     */
    private fun updateContentDescription(text: CharSequence? = null) {
        with(getOpenFieldInputMessage()) {
            contentDescription = text ?: hint
        }
    }

    /**
     * The button switches to loading as soon as it is tapped, and this class never calls
     * setLoading(false), so the caller must end the loading state.
     */
    fun initButtonWithCallBack(sendOpenFieldCallBack: (FeedbackSendOpenField) -> Unit) {
        with(getOpenFieldLoadingButton()) {
            this?.setOnSafeClickListener {
                this.setLoading(true)
                val openFieldText = getOpenFieldInputMessage()?.text.toString()
                val body = FeedbackSendOpenField(
                    openField = openFieldText
                )
                sendOpenFieldCallBack(body)
            }
        }
    }

    private fun getOpenFieldInputMessage(): EditText {
        return openFieldInputMessageLazy.value
    }

    private fun attachTextWatcher() {
        val openFieldEditText = getOpenFieldInputMessage()
        openFieldEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs for every edit, including the line-break deletion below, which triggers a
            // nested pass.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateCharacterCount(s.length)
                updateContentDescription(s)

                // Line breaks are not allowed in the field
                if (openFieldEditText.text.contains("\n")) {
                    // Deleting here edits the text again, so this watcher runs again with the
                    // shorter text; each pass removes the first line break found.
                    val breakIndex = openFieldEditText.text.indexOf("\n")
                    openFieldEditText.text.delete(breakIndex, breakIndex + 1)
                }

                // Re-evaluated on each edit, so clearing the field disables sending again.
                getOpenFieldLoadingButton().isEnabled = s.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The filter rejects input beyond maxLength, so the length tops out at 100, and the else
        // branch in updateCharacterCount fires only at exactly 100.
        openFieldEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun getText(): String {
        return getOpenFieldInputMessage()?.text.toString()
    }


    private fun updateCharacterCount(currentLength: Int) {
        updateLimitText(currentLength)

        // For example, at 97 characters remaining is 3, which is below 6, so a plural "remaining"
        // message is announced; at 94 characters remaining is 6 and nothing is announced.
        if (currentLength < maxLength) {
            getOpenFieldInputLimit().setTextColor(
                context.getColorCompat(R.color.itimalia_gray_dark)
            )

            val remaining = maxLength - currentLength

            if (remaining < 6) {
                val announcementText = remaining.getPluralsQuantity(
                    context,
                    R.string.itimalia_open_field_characters_remaining,
                    R.plurals.itimalia_open_field_characters_remaining_plurals
                )
                announceForAccessibility(announcementText)

            }

        } else {
            val context = getOpenFieldInputLimit().context

            if (context != null) {
                context.highlightError(getOpenFieldInputLimit(), getOpenFieldInputLimit())
            }

            announceForAccessibility(this.context.getString(R.string.itimalia_open_field_edit_message_max_length))
        }
    }

    /**
     * Writes the current and maximum counts, for example 42 and 100, into both the visible label
     * and its spoken description.
     */
    private fun updateLimitText(currentLength: Int) {
        getOpenFieldInputLimit().apply {
            text = context.getString(
                R.string.itimalia_open_field_input_limit,
                currentLength,
                maxLength
            )
            contentDescription = context.getString(
                R.string.itimalia_open_field_limit_characters,
                currentLength,
                maxLength
            )
        }
    }

    private fun getOpenFieldLoadingButton(): ItiLoadingButton {
        return openFieldLoadingButtonLazy.value
    }

    private fun getOpenFieldInputLimit(): TextView {
        return openFieldInputLimitLazy.value
    }
}
