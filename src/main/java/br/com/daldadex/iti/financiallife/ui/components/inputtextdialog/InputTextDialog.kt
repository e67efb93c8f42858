/*
 * A bottom sheet that asks for one line of text under a character limit, with a live counter and
 * spoken hints. Building the view inflates its layout into itself, shows it in a bottom sheet at
 * once, and schedules the keyboard. Callers then set the title, hint, limit and text, and read the
 * result with getInputText, usually inside the continue callback. The limit field is shared by
 * setInputLimit and updateLimitCount, so if setInputText runs before setInputLimit the counter is
 * computed against a limit of 0. Both buttons dismiss the sheet, and only the continue button can
 * run a caller action.
 */
package br.com.daldadex.iti.financiallife.ui.components.inputtextdialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toQuantityString

import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import com.elrerix.core.extensions.accessibilityEnabled
import com.elrerix.core.extensions.clearAccessibilityFocus
import com.elrerix.core.extensions.clearFocusOnError
import com.elrerix.core.extensions.setSafeOnClickListener
import com.elrerix.core.extensions.setupAccessibility
import com.elrerix.icon.ItiIcon

class InputTextDialog(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val dialogMessageTitle by lazy { findViewById<TextView>(R.id.fl_dialog_message_title) }
    private val dialogInputMessage by lazy { findViewById<EditText>(R.id.fl_dialog_input_message) }
    private val inputLimit by lazy { findViewById<TextView>(R.id.fl_input_limit) }
    private val dialogMsgCloseButton by lazy { findViewById<ItiIcon>(R.id.fl_input_dialog_close) }
    private val dialogContinueButton by lazy { findViewById<Button>(R.id.fl_dialog_continue_button) }
    private var bottomSheet: BottomSheetView? = null
    /**
     * Stays 0 until setInputLimit sets it.
     */
    private var limit: Int = 0

    init {
        // With this view as the root, inflate attaches the layout to it and returns this same
        // view, which is what the sheet then displays.
        val rootView = inflate(context, R.layout.fl_input_text_dialog, this)
        // Installs a default listener that only dismisses; setContinueButton replaces it.
        initContinueButton()
        initBottomSheet(rootView)
        // With no argument, the field's description falls back to its hint.
        updateContentDescription()
        openKeyboard()
        initCloseButton()
    }

    private fun initCloseButton() {
        with(dialogMsgCloseButton) {
            val icon = resources.getString(R.string.fl_icon_close)
            setAppearance(icon, false, R.dimen.fl_size_23_sp, R.color.fl_c_dark_gray)

            setupAccessibility(
                className = "android.widget.Button",
                contentDescription = context.getString(R.string.fl_acs_close_button)
            )

            setSafeOnClickListener {
                dismissSheet()
            }
        }
    }

    private fun initContinueButton() {
        dialogContinueButton.setSafeOnClickListener {
            clearAccessibilityFocus()
            dismissSheet()
        }
    }

    private fun initBottomSheet(view: View) {
        // The sheet is shown during construction, so the setters below update views that are
        // already on screen.
        bottomSheet = BottomSheetProvider(context) {
            setView { view }
        }.show()
        bottomSheet?.dialog?.window?.let {
            // Exibe o teclado assim que o modal fica visível.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    private fun openKeyboard() {
        val rootView = this

        val keyboardRunnable = Runnable {
            val activityContext = context
            // The keyboard is skipped when accessibilityEnabled reports true.
            if (!accessibilityEnabled(activityContext)) {
                rootView.showKeyboard(true)
            }
        }

        // The delay is posted only once the view has a window; a view that is not yet attached
        // waits for the listener below.
        if (ViewCompat.isAttachedToWindow(rootView)) {
            rootView.postDelayed(keyboardRunnable, 100)
            return
        }

        rootView.addOnAttachStateChangeListener(object :
            OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removes itself so that the keyboard is scheduled only on the first attach.
                rootView.removeOnAttachStateChangeListener(this)
                rootView.postDelayed(keyboardRunnable, 100)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }

    private fun dismissSheet() {
        bottomSheet?.dismissAllowingStateLoss()
    }

    fun setTitle(title: String) {
        with(dialogMessageTitle) {
            text = title

            accessibility()
        }
    }

    fun setInputHint(input: String) {
        dialogInputMessage.hint = input
    }

    fun setInputText(input: String) {
        with(dialogInputMessage) {
            // Adds to any existing text instead of replacing it. If setInputLimit already ran, its
            // watcher also fires here and recounts.
            append(input)
            updateLimitCount(input.length)
            updateContentDescription(input)
        }
    }

    fun setInputLimit(limit: Int) {
        this.limit = limit
        val textCounter = inputLimit
        // The counter starts at 0 whatever text the field already holds.
        textCounter.text = textCounter.context.getString(R.string.fl_input_limit, 0, limit)
        textCounter.contentDescription =
            textCounter.context.getString(R.string.fl_acs_limit_characters, 0, limit)

        with(dialogInputMessage) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    updateLimitCount(s.length)
                    updateContentDescription(s)
                    // Keeps the input on one line by dropping the line break. Deleting here
                    // fires this watcher again, which recounts the shorter text.
                    if (text.contains("\n")) {
                        val breakIndex = text.indexOf("\n")
                        text.delete(breakIndex, breakIndex + 1)
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            // Caps later edits at limit characters.
            filters = arrayOf(InputFilter.LengthFilter(limit))
        }
    }

    private fun updateContentDescription(description: CharSequence? = null) {
        val input = dialogInputMessage
        // Falls back to the hint when no text is given, as happens during init.
        input.contentDescription = description ?: dialogInputMessage.hint
    }

    fun getInputText(): String {
        return dialogInputMessage.text.toString()
    }

    /**
     * Dismisses before running the callback. The field keeps its text, so the callback can still
     * read getInputText.
     */
    fun setContinueButton(onConfirmClick: (() -> Unit)?) {
        dialogContinueButton.setSafeOnClickListener {
            clearAccessibilityFocus()
            dismissSheet()
            onConfirmClick?.invoke()
        }
    }

    private fun updateLimitCount(currentCount: Int) {
        val textCounter = inputLimit
        textCounter.text =
            textCounter.context.getString(R.string.fl_input_limit, currentCount, limit)
        textCounter.contentDescription =
            textCounter.context.getString(
                R.string.fl_acs_limit_characters,
                currentCount,
                limit
            )
        // Example with limit 50: at 44 characters the distance is 6, so the counter is gray and
        // nothing is spoken. At 46 the distance is 4, so "4 remaining" is announced. At 50 the
        // else branch runs.
        if (currentCount < limit) {
            inputLimit.setTextColor(
                context.getColorCompat(
                    R.color.fl_c_medium_dark_gray
                )
            )
            val distanceToLimit = limit - currentCount
            if (distanceToLimit < 6) {
                this.announceForAccessibility(
                    distanceToLimit.toQuantityString(
                        context,
                        R.string.fl_acs_characters_remaining,
                        R.plurals.fl_acs_characters_remaining_plurals
                    )
                )
            }
        } else {
            // Passes the counter as both arguments, and this branch also announces that the
            // maximum length is reached.
            inputLimit.context?.clearFocusOnError(inputLimit, inputLimit)
            this.announceForAccessibility(context.getString(R.string.fl_acs_edit_message_max_length))
        }
    }

    companion object
}
