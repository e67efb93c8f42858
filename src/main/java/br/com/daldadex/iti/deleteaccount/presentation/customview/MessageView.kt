/*
 * Shows a message box with a label, an icon, a dialog button and a line showing either the entered
 * text or a placeholder. Each of these is configured from XML attributes during construction. Text
 * arrives through setInputText, which stores it, updates the shown text and its content
 * description, and reports to an OnMessageInputListener whether input is present. setEmptyText and
 * setInputText share inputText and emptyText, so the placeholder is shown whenever inputText is
 * empty. Child views are looked up lazily on first use, after init has inflated the layout into
 * this view.
 */
package br.com.daldadex.iti.deleteaccount.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.util.InsertMessageListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.readTitleAsTitle
import com.elrerix.core.extensions.isTalkbackEnabled
import com.elrerix.icon.ItiIcon

class MessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    InsertMessageListener {

    private var iconText: String? = null
    private var labelText: String? = null
    private val iiMessage by lazy { findViewById<ItiIcon>(R.id.iiMessage) }
    private val clMessageView by lazy { findViewById<ConstraintLayout>(R.id.clMessageView) }
    private val tvInputMessage by lazy { findViewById<TextView>(R.id.tvInputMessage) }
    private val tvMessageInserted by lazy { findViewById<TextView>(R.id.tvMessageInserted) }
    private val btMessageDialog by lazy { findViewById<Button>(R.id.btMessageDialog) }
    private var inputListener: OnMessageInputListener? = null
    private var buttonLabel: String? = null
    private var inputText = ""
    /**
     * Placeholder shown while inputText is empty; the emptyText attribute or setEmptyText can
     * replace the default.
     */
    private var emptyText = "..."
    // -1 means no custom button label color
    private var buttonLabelColor = -1

    init {
        LayoutInflater.from(context).inflate(R.layout.da_view_message, this, true)

        context.theme.obtainStyledAttributes(attrs, R.styleable.MessageView, defStyleAttr, 0).apply {
            try {
                // Sets Empty Text
                getString(R.styleable.MessageView_emptyText)?.let {
                    setEmptyText(it)
                }

                // Sets Icon Text
                getString(R.styleable.MessageView_messageIconText)?.let {
                    setIconText(it)
                }

                // Sets Label Text
                getString(R.styleable.MessageView_label)?.let {
                    setLabelText(it)
                }

                // Sets Dialog Button Label
                getString(R.styleable.MessageView_buttonLabel)?.let {
                    setButtonLabel(it)
                }

                // A missing attribute yields -1, which setButtonLabelColor ignores, leaving the
                // button's own text color.
                getColor(R.styleable.MessageView_buttonLabelColor, -1).let {
                    setButtonLabelColor(it)
                }

                // Defaults to true when the attribute is absent.
                getBoolean(R.styleable.MessageView_readTitleAsTitle, true).let {
                    getInputMessageView()?.readTitleAsTitle(it)
                }

            } finally {
                recycle()
            }
        }
    }

    /**
     * Returns "" rather than null when nothing has been entered, because setInputText stores ""
     * for null or empty input.
     */
    fun getInputText() = inputText

    fun hasInputText() = getInputText().isNotEmpty()

    /**
     * With no input yet, the new placeholder is shown at once. Otherwise it is only stored and
     * appears once setInputText clears the input.
     */
    fun setEmptyText(emptyText: String) {
        if (!hasInputText()) {
            getMessageInsertedView()?.text = emptyText
        }
        this.emptyText = emptyText
    }

    private fun setLabelText(labelText: String) {
        getInputMessageView()?.text = labelText
        this.labelText = labelText
    }

    private fun setIconText(iconText: String) {
        getIconView()?.text = iconText
        this.iconText = iconText
    }

    private fun setButtonLabel(buttonLabel: String) {
        getDialogButton()?.text = buttonLabel
        this.buttonLabel = buttonLabel
    }

    private fun setButtonLabelColor(buttonLabelColor: Int) {
        // Ignores the -1 sentinel, so the field keeps the last real color.
        if (buttonLabelColor != -1) {
            getDialogButton()?.setTextColor(buttonLabelColor)
            this.buttonLabelColor = buttonLabelColor
        }
    }

    /**
     * Trace: null or "" shows emptyText, resets inputText to "" and reports false. "Hi" shows
     * "Hi", uses it as the content description and reports true.
     */
    override fun setInputText(inputText: String?) {
        if (inputText.isNullOrEmpty()) {
            getMessageInsertedView()?.text = emptyText
            this.inputText = ""
            getMessageInsertedView()?.contentDescription = emptyText
        } else {
            getMessageInsertedView()?.text = inputText
            this.inputText = inputText
            getMessageInsertedView()?.contentDescription = inputText
            getMessageInsertedView()?.readTitleAsTitle(contentDescription = inputText)
            // Only after non-empty input, focus moves to the dialog button when TalkBack is on.
            if (context.isTalkbackEnabled()) {
                getDialogButton()?.requestFocus()
            }
        }

        // Called on every invocation, even when the input state has not changed.
        inputListener?.onInputStateChanged(hasInputText())
    }

    private fun getIconView() = iiMessage

    private fun getMessageInsertedView() = tvMessageInserted

    fun getInputMessageView() = tvInputMessage

    fun getDialogButton() = btMessageDialog

    interface OnMessageInputListener {
        fun onInputStateChanged(hasInput: Boolean)
    }

    companion object
}
