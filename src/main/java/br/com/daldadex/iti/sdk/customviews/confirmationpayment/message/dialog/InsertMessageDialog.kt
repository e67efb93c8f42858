/*
 * A bottom sheet that collects a short free-text message, shows a live character counter and hands
 * the text to an InsertMessageListener when the continue button is pressed. Callers set the title,
 * hints, message, limit and listeners before showing it. On each start, onStart binds the views
 * from the current Dialog. Only the first time it sees a given Dialog does it restore the stored
 * message and attach the text watcher, length filter and click handlers. Both close icons clear
 * the input and dismiss without notifying the listener.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.extensions.showCustomErrorFeedback
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDrawableCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setKeyboardVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.textAsString

class InsertMessageDialog : BaseBottomSheetDialogFragment() {

    private var title: String? = null
    private var hint: String? = null
    private var inputDescription: String? = null
    private var buttonDescription: String? = null
    private var messageText: String = ""
    private var highlighted: Boolean = false
    private var arrowMode: Boolean = false
    private var listener: InsertMessageListener? = null
    /**
     * Read on every counter update, but installed as an input filter only when a new Dialog is
     * prepared, so changing it while shown alters only the counter text and colour.
     */
    private var maxLength: Int = 140
    /**
     * Invoked only from the continue button, before dismissal; the close icons never call it.
     */
    private var listenerTag: () -> Unit = {}
    /**
     * Remembers which Dialog already has its listeners attached, because onStart runs again each
     * time the sheet returns to the foreground.
     */
    private var preparedDialog: Dialog? = null

    private lateinit var titleView: TextView
    private lateinit var limitView: TextView
    private lateinit var messageInput: EditText
    private lateinit var continueButton: Button
    private lateinit var closeIcon: ButtonIcon
    private lateinit var closeArrowIcon: ButtonIcon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_insert_message)
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getTitle(): String? = title

    fun getHint(): String? = hint

    fun setHint(hint: String?) {
        this.hint = hint
    }

    fun setInputDescription(hint: String?) {
        this.inputDescription = hint
    }

    fun getInputDescription(): String? = inputDescription

    fun getButtonDescription(): String? = buttonDescription

    override fun onDialogDismissed() {
    }

    override fun onStart() {
        super.onStart()
        attachListenerFromParent()
        bindViews()
        // Without this check, every restart would add another text watcher, so each edit would run
        // its logic once more per restart, and restoreMessage would overwrite what the user typed.
        if (preparedDialog !== dialog) {
            restoreMessage()
            setupInputListeners()
            preparedDialog = dialog
        }
        updateCloseIcons()
        applyButtonStyle()

        // Runs after applyButtonStyle, so this background replaces the pink highlight when both
        // apply.
        if (arguments?.getString("InsertMessageDialog") == "PJ") {
            continueButton.background = getDrawableCompat(R.drawable.selector_button_background_pj)
        }

        // The keyboard opens automatically only when accessibility services are off.
        if (!requireContext().isAccessibilityEnabled()) {
            messageInput.setKeyboardVisible(true)
        }
    }

    private fun bindViews() {
        // The lateinit views are assigned only when dialog is non-null, and every later helper
        // reads them. Null texts leave the layout's defaults.
        dialog?.apply {
            messageInput = findViewById<View>(R.id.etDialogInputMessage) as EditText
            closeArrowIcon = findViewById<View>(R.id.tviDialogMsgCloseArrow) as ButtonIcon
            closeIcon = findViewById<View>(R.id.tviDialogMsgClose) as ButtonIcon
            limitView = findViewById<View>(R.id.tvInputLimit) as TextView
            continueButton = findViewById<View>(R.id.btDialogContinue) as Button
            titleView = findViewById<View>(R.id.tvDialogMessageTitle) as TextView

            getTitle()?.let { titleView.text = it }
            getHint()?.let { messageInput.hint = it }
            getInputDescription()?.let { messageInput.contentDescription = it }
            getButtonDescription()?.let { continueButton.contentDescription = it }
        }
    }

    private fun applyButtonStyle() {
        if (highlighted) {
            continueButton.setBackgroundResource(R.drawable.selector_button_background_pink)
        }
    }

    private fun updateCloseIcons() {
        // Only the visible icon gets the focus event, so accessibility services move to the close
        // control that is actually shown.
        if (arrowMode) {
            closeIcon.visibility = View.GONE
            closeArrowIcon.visibility = View.VISIBLE
            closeArrowIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            closeIcon.visibility = View.VISIBLE
            closeArrowIcon.visibility = View.GONE
            closeIcon.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun setupInputListeners() {
        registerForContextMenu(messageInput)
        messageInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                notifyLengthChanged(s.length)
                applyInputDescription(s)
                // Drop one line break when it would create consecutive blank lines
                if (messageInput.text.contains("\n\n")) {
                    val index = messageInput.text.indexOf("\n\n")
                    messageInput.text.delete(index, index + 1)
                }
            }
        })

        // The filter is set after restoreMessage, so a restored message longer than maxLength is
        // not truncated; only further input is limited.
        messageInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        // The dialog is dismissed and the keyboard hidden before the listener receives the text,
        // which is still read from the retained EditText.
        continueButton.setOnClickListener {
            listenerTag.invoke()
            dialog?.dismiss()
            messageInput.setKeyboardVisible(false)
            listener?.onInsertMessage(messageInput.textAsString())
        }

        setupCloseIcon(closeIcon)
        setupCloseIcon(closeArrowIcon)
        titleView.configureAccessibility(true)
    }

    private fun setupCloseIcon(icon: ButtonIcon) {
        icon.apply {
            contentDescription = getString(R.string.close)
            setOnClickListener {
                // Clearing fires the text watcher, which resets the counter to zero and the
                // content description to the empty text.
                messageInput.text.clear()
                dialog?.dismiss()
                messageInput.setKeyboardVisible(false)
            }
        }
    }

    private fun restoreMessage() {
        // A stored message is placed with the cursor at its end. For "Oi" the selection becomes 2
        // and the counter shows 2. With no stored message, the description falls back and the
        // counter shows the field's current length.
        when {
            messageText.isNotEmpty() -> {
                messageInput.setText(messageText)
                applyInputDescription(messageText)
                messageInput.setSelection(messageText.length)
                notifyLengthChanged(messageText.length)
            }

            else -> {
                applyInputDescription()
                notifyLengthChanged(messageInput.text.length)
            }
        }
    }

    private fun notifyLengthChanged(length: Int) {
        limitView.text =
            String.format(getString(R.string.limit_characters_disclaimer), length.toString(), maxLength)
        limitView.contentDescription =
            String.format(getString(R.string.limit_characters_content_description), length.toString(), maxLength)

        // Reaching the limit shows error feedback instead of the grey colour. With maxLength 140,
        // a length of 139 stays grey and 140 shows the error.
        when {
            length < maxLength -> {
                limitView.setTextColor(getColorCompat(R.color.grey_dark_6B6B6B))
            }

            else -> {
                limitView.context?.showCustomErrorFeedback(limitView, limitView)
            }
        }
    }

    // Falls back to the input description, then to the title, when no text is given
    private fun applyInputDescription(s: CharSequence? = null) {
        val input = messageInput
        if (s == null) {
            inputDescription?.let {
                input.contentDescription = it
                return
            }
            input.contentDescription = titleView.text.toString()
            return
        }
        // The typed text itself becomes the content description, so screen readers read the
        // message rather than the label.
        input.contentDescription = s
    }

    // Without an explicit listener, the parent of the send-message layout acts as one
    private fun attachListenerFromParent() {
        // A listener set through setListener takes precedence. Otherwise the activity must contain
        // clSendMessage, and that view's parent must implement InsertMessageListener, or the casts
        // fail.
        if (listener != null) return
        val constraintLayout =
            requireActivity().findViewById<View>(R.id.clSendMessage) as ConstraintLayout
        listener = constraintLayout.parent as InsertMessageListener
    }

    /**
     * Both setters only store the text; it reaches the field only when restoreMessage runs for a
     * newly prepared Dialog.
     */
    fun setMessage(message: String = "") {
        messageText = message
    }

    fun setMessageText(message: String) {
        messageText = message
    }

    fun setOnDismissListener(listener: () -> Unit) {
        this.listenerTag = listener
    }

    fun setListener(listener: InsertMessageListener) {
        this.listener = listener
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
    }

    override fun onResume() {
        super.onResume()
        // After 500 ms the close icon stops taking focus in touch mode. This relies on onStart
        // having bound closeIcon before onResume.
        Handler().postDelayed(
            {
                closeIcon.isFocusableInTouchMode = false
            },
            500
        )
    }

    companion object
}
