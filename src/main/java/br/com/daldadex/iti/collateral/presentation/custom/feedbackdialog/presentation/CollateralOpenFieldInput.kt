/*
 * Compound view that inflates a text field, a character counter and a main button into itself,
 * then wires them together. Construction inflates the layout and installs a text watcher plus a
 * 100-character length filter. Every edit then refreshes the counter text and color, may post
 * accessibility announcements, strips line breaks, and swaps the button between a primary and a
 * secondary style and label depending on whether the field is empty. A host sets the hint through
 * setupViews, registers the send callback through initButtonWithCallBack and can read the text
 * through getInputText.
 */
package br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.presentation

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.domain.vo.CollateralFeedbackVO
import br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model.CollateralFeedbackSendOpenField
import com.daldadex.ids.components.IdsMainButton
import com.elrerix.core.extensions.formatPluralText
import com.elrerix.core.extensions.resolveColor
import com.elrerix.core.extensions.setOnSafeClick
import com.elrerix.core.extensions.setTintColor

class CollateralOpenFieldInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Stays 0 until configureInput runs; the counter text and the length filter both read it, so
     * it must be set before either is built.
     */
    private var maxLength: Int = 0

    /**
     * The lazy lookups resolve only on first use, which happens after inflate in init has added
     * the child views.
     */
    private val openFieldLoadingButton by lazy {
        findViewById<IdsMainButton>(R.id.collateral_open_field_loadingButton)
    }

    private val openFieldInputMessage by lazy { findViewById<EditText>(R.id.collateral_dialog_input_message) }
    private val openFieldInputLimit by lazy { findViewById<AppCompatTextView>(R.id.collateral_open_field_input_limit) }

    /**
     * Inflation must come first, because setupView looks up the children that inflate adds.
     */
    init {
        inflate(context, R.layout.collateral_feedback_open_field_input_component, this)
        setupView()
    }

    fun initButtonWithCallBack(sendOpenFieldCallBack: (CollateralFeedbackSendOpenField) -> Unit) {
        // The click starts the button's loading state before the callback runs; nothing in this
        // class turns loading off again.
        openFieldLoadingButton?.apply {
            setOnSafeClick {
                setLoading(true)
                val textOpenField = openFieldInputMessage?.text.toString()
                sendOpenFieldCallBack(CollateralFeedbackSendOpenField(textOpenField))
            }
        }
    }

    fun getInputText(): String {
        return openFieldInputMessage?.text.toString()
    }

    /**
     * Only the hint changes here; the content description computed in init from the layout's hint
     * is not recomputed until the text changes.
     */
    fun setupViews(feedBackMessageVO: CollateralFeedbackVO?) {
        openFieldInputMessage?.hint = feedBackMessageVO?.message?.placeholder
    }

    private fun setupView() {
        initialize()
    }

    private fun initialize() {
        updateContentDescription()
        configureInput()
    }

    /**
     * With no text given, the hint becomes the spoken description.
     */
    private fun updateContentDescription(text: CharSequence? = null) {
        openFieldInputMessage.contentDescription = text ?: openFieldInputMessage.hint
    }

    /**
     * Starts the counter at 0 of maxLength before any typing, for example 0 and 100.
     */
    private fun configureInput() {
        maxLength = OPEN_FIELD_MAX_LENGTH
        updateLimitText(0)
        setInputTextWatcher()
    }

    private fun setInputTextWatcher() {
        with(openFieldInputMessage) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(
                    char: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // This also runs on the pass triggered by the line-break deletion below. For
                    // example, a break typed at 99 characters first reports 100, which gives the
                    // error tint and the max message, then reports 99 again.
                    onTextLengthChanged(char.length)

                    updateContentDescription(char)

                    // Line breaks are not allowed in the open field
                    if (text.contains("\n")) {
                        // Deleting text here fires this watcher again; each pass removes the
                        // first line break found, until none remain.
                        val breakIndex = text.indexOf("\n")
                        text.delete(breakIndex, breakIndex + 1)
                    }

                    val button = openFieldLoadingButton
                    // The style follows the total length of the field, not the size of this edit.
                    if (char.length > 0) {
                        button.setIdsStyle(R.style.Ids_MainButton_NoIcon_Fill_Default_Primary)
                        button.setText(R.string.collateral_feedback_open_field_button_enable_title)
                    } else {
                        button.setIdsStyle(R.style.Ids_MainButton_NoIcon_Fill_Default_Secondary)
                        button.setText(R.string.collateral_feedback_open_field_button_title)
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            // The filter truncates typed or pasted text at maxLength, so the length reported to
            // onTextLengthChanged never goes above 100.
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    /**
     * Below the limit the counter is gray, and once fewer than 6 characters remain the remaining
     * count is announced. For example, 97 characters give "3 remaining", while 94 give 6 remaining
     * and no announcement.
     */
    private fun onTextLengthChanged(length: Int) {
        updateLimitText(length)
        if (length < maxLength) {
            openFieldInputLimit.setTextColor(
                resolveColor(
                    context,
                    R.color.itimalia_gray_dark
                )
            )
            val remaining = maxLength - length
            if (remaining < 6) {
                announceForAccessibility(
                    formatPluralText(
                        remaining,
                        context,
                        R.string.collateral_open_field_characters_remaining,
                        R.plurals.collateral_open_field_characters_remaining_plurals
                    )
                )
            }
        } else {
            // Only reached at exactly maxLength, because the filter blocks anything longer.
            openFieldInputLimit.context?.let {
                setTintColor(
                    it,
                    openFieldInputLimit,
                    openFieldInputLimit,
                    R.color.itimalia_error_light
                )
            }
            announceForAccessibility(context.getString(R.string.collateral_open_field_edit_message_max_length))
        }
    }

    /**
     * Both strings receive the current count and the limit, for example 42 and 100, for the
     * visible text and for the spoken description.
     */
    private fun updateLimitText(count: Int) {
        with(openFieldInputLimit) {
            text = context.getString(
                R.string.collateral_open_field_input_limit,
                count,
                maxLength
            )
            contentDescription = context.getString(
                R.string.collateral_open_field_limit_characters,
                count,
                maxLength
            )
        }
    }

    companion object {
        /**
         * This is the single source for maxLength, which configureInput copies before the filter
         * is created.
         */
        private const val OPEN_FIELD_MAX_LENGTH = 100
    }
}
