/*
 * A ConstraintLayout that inflates a message row (label, icon, message text, button) and reads its
 * initial texts, button color and accessibility mode from styled attributes. It implements
 * InsertMessageListener so a dialog can push the entered message back in. The text lives in a
 * private field from which currentMessage, hasMessage and validMessage are derived, and the
 * empty-text placeholder is shown while that field is empty. Each insertion reports to the
 * registered OnMessageInputListener whether a message now exists. Two methods rebuild the
 * constraints with ConstraintSet, one for a read-only receive state and one for a compact
 * marketplace arrangement.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.message

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.message.dialog.InsertMessageListener
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyVisibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isTalkBackEnabled

class MessageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), InsertMessageListener {

    /**
     * Lazy lookups resolve on first access, so they must not be read before the inflate call in
     * init.
     */
    val button: Button by lazy { findViewById<Button>(R.id.btMessageDialog) }
    val messageText: TextView by lazy { findViewById<TextView>(R.id.tvMessageInserted) }
    val inputMessageText: TextView by lazy { findViewById<TextView>(R.id.tvInputMessage) }
    val messageLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.clMessageView) }
    private val messageIcon: TextViewIcon by lazy { findViewById<TextViewIcon>(R.id.tviMessage) }

    val currentMessage: String
        get() = message
    val hasMessage: Boolean
        get() = currentMessage.isNotEmpty()
    // The inserted message, or null while nothing has been inserted
    val validMessage: String?
        get() = if (hasMessage) currentMessage else null
    private var message = ""
    private var label: String? = null
    private var icon: String? = null
    private var buttonLabel: String? = null
    private var inputListener: OnMessageInputListener? = null
    private var emptyText = "..."
    private var buttonColor = Color.WHITE

    init {
        LayoutInflater.from(context).inflate(R.layout.view_message, this, true)
        // The typed array is recycled in the finally block even if one of the setters throws.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.MessageView, defStyleAttr, 0)
        try {
            // This runs before any message exists, so hasMessage is false and the placeholder is
            // shown right away.
            a.getString(R.styleable.MessageView_emptyText)?.let { setEmptyText(it) }
            a.getString(R.styleable.MessageView_messageIconText)?.let { setIcon(it) }
            a.getString(R.styleable.MessageView_label)?.let { setLabel(it) }
            a.getString(R.styleable.MessageView_buttonLabel)?.let { setButtonLabel(it) }
            if (a.hasValue(R.styleable.MessageView_buttonLabelColor)) {
                // A color that resolves to 0 is ignored by setButtonColor.
                setButtonColor(a.getColor(R.styleable.MessageView_buttonLabelColor, -1))
            }
            // Defaults to true when the attribute is absent.
            val isReadTitle = a.getBoolean(R.styleable.MessageView_readTitleAsTitle, true)
            inputMessageText.applyAccessibility(isReadTitle)
        } finally {
            a.recycle()
        }
    }

    fun setEmptyText(value: String) {
        emptyText = value
        // While a message is shown, only the stored placeholder changes; it reappears when an
        // empty message is inserted.
        if (hasMessage.not()) messageText.text = value
    }

    fun setLabel(value: String?) {
        inputMessageText.text = value
        label = value
    }

    fun setIcon(value: String?) {
        messageIcon.text = value
        icon = value
    }

    fun setButtonLabel(value: String?) {
        button.text = value
        buttonLabel = value
    }

    /**
     * Only non-zero values are applied. When the attribute is absent, init does not call this, so
     * the button keeps the text color set by the inflated layout.
     */
    fun setButtonColor(value: Int) {
        if (value != 0) {
            button.setTextColor(value)
            buttonColor = value
        }
    }

    fun setOnMessageInputListener(listener: OnMessageInputListener?) {
        inputListener = listener
    }

    /**
     * Labels the row with the message string, hides the button and pins the message text 4dp below
     * the label.
     */
    fun setReceiveMessageState() {
        inputMessageText.text = context.getString(R.string.message)
        button.applyVisibility(false)
        ConstraintSet().apply {
            clone(messageLayout)
            // Clears the old top anchor before the new one is attached.
            clear(messageText.id, ConstraintSet.TOP)
            connect(messageText.id, ConstraintSet.TOP,
                    inputMessageText.id, ConstraintSet.BOTTOM, 4.dp)
            applyTo(messageLayout)
        }
    }

    /**
     * For a non-empty message, stores and shows it and makes it the content description. With
     * TalkBack on, focus moves to the button. An empty message resets the field and shows the
     * placeholder, for example "" leaves message empty and shows "...".
     */
    override fun onInsertMessage(message: String) {
        if (message.isNotEmpty()) {
            messageText.text = message
            this.message = message
            messageText.contentDescription = message
            messageText.applyAccessibility(contentDescription = message)
            if (context.isTalkBackEnabled()) button.requestFocus()
        } else {
            messageText.text = emptyText
            this.message = ""
            messageText.contentDescription = emptyText
        }
        // Runs in both branches, so the listener gets false after an empty insert.
        inputListener?.onInputChanged(hasMessage)
    }

    /**
     * Hides the label, removes the button's minimum sizes and gives it 4dp padding on every side.
     */
    fun setMarketplaceConstraints() {
        inputMessageText.applyVisibility(false)
        button.apply {
            minHeight = 0
            minimumHeight = 0
            minWidth = 0
            minimumWidth = 0
            val padding = 4
            setPadding(padding.dp, padding.dp, padding.dp, padding.dp)
        }
        ConstraintSet().apply {
            clone(messageLayout)
            clear(messageText.id, ConstraintSet.TOP)
            // All four sides are cleared, left and right included, so only the start and end links
            // set below remain.
            clear(messageText.id, ConstraintSet.RIGHT)
            clear(messageText.id, ConstraintSet.LEFT)
            clear(messageText.id, ConstraintSet.BOTTOM)
            clear(button.id, ConstraintSet.LEFT)
            connect(messageText.id, ConstraintSet.TOP, messageIcon.id, ConstraintSet.TOP)
            connect(messageText.id, ConstraintSet.BOTTOM, messageLayout.id, ConstraintSet.BOTTOM, 24.dp)
            connect(messageText.id, ConstraintSet.START, messageIcon.id, ConstraintSet.END, 4.dp)
            connect(messageText.id, ConstraintSet.END, button.id, ConstraintSet.START, 4.dp)
            applyTo(messageLayout)
        }
        (button.layoutParams as LayoutParams).apply {
            topMargin = 16.dp
            marginEnd = 20.dp
            horizontalWeight = 1F
            button.layoutParams = this
        }
        (messageText.layoutParams as LayoutParams).apply {
            // In ConstraintLayout a width of 0 means match constraints, so the text fills the
            // space between the icon and the button.
            width = 0.dp
            messageText.layoutParams = this
        }
    }

    companion object

    /**
     * Receives the new hasMessage value after every call to onInsertMessage.
     */
    interface OnMessageInputListener {
        fun onInputChanged(hasMessage: Boolean)
    }
}
