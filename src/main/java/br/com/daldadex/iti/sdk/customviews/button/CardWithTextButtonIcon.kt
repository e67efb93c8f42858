/*
 * Inflates a card of four text views (title, message, action, icon), fills them from XML
 * attributes at construction, and lets callers replace each text or attach a click handler to the
 * action view later. Each setter stores the value in a private field and pushes it to the matching
 * view. Accessibility roles are set right after inflation and before attributes are read.
 */
package br.com.daldadex.iti.sdk.customviews.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsAccessibilityButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnDebouncedClickListener

class CardWithTextButtonIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each view is looked up once, on first access, and the result is cached; init inflates the
     * layout before anything reads these, so the lookups find the inflated children rather than
     * caching null.
     */
    val titleView: TextView? by lazy { findViewById(R.id.tvCardTextButtonIconTitle) }
    val messageView: TextView? by lazy { findViewById(R.id.tvCardTextButtonIconMessage) }
    val actionView: TextView? by lazy { findViewById(R.id.tvCardTextButtonIconAction) }
    val iconView: TextView? by lazy { findViewById(R.id.tvCardTextButtonIcon) }

    private var title: String = ""
    private var message: String = ""
    private var buttonText: String = ""
    private var icon: String = ""
    private var onActionClicked: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_card_with_text_button_icon, this, true)
        // Must stay after inflate: calling it earlier would make the lazy lookups resolve to null
        // and keep that null for the life of the view.
        setupAccessibility()
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CardWithTextButtonIcon,
            0,
            0
        ).apply {
            try {
                // getString returns null for an attribute not set in XML, and a TextView shows
                // null text as empty.
                titleView?.text = getString(R.styleable.CardWithTextButtonIcon_cwtbi_title)
                messageView?.text = getString(R.styleable.CardWithTextButtonIcon_cwtbi_message)
                actionView?.text = getString(R.styleable.CardWithTextButtonIcon_cwtbi_button_text)
                iconView?.text = getString(R.styleable.CardWithTextButtonIcon_cwtbi_icon)
            } finally {
                // In finally so the TypedArray is recycled even if setting a text throws.
                recycle()
            }
        }
    }

    fun setTitle(title: String) {
        this.title = title
        titleView?.text = title
    }

    fun setMessage(message: String) {
        this.message = message
        messageView?.text = message
    }

    fun setButtonText(buttonText: String) {
        this.buttonText = buttonText
        actionView?.text = buttonText
    }

    fun setIcon(icon: String) {
        this.icon = icon
        iconView?.text = icon
    }

    fun setOnActionClickedWithDebounce(action: () -> Unit) {
        onActionClicked = action
        // The action is wired only when the action view exists; debouncing is left to the
        // extension.
        actionView?.let { button -> button.setOnDebouncedClickListener { action() } }
    }

    private fun setupAccessibility() {
        titleView?.setAsAccessibilityHeading()
        actionView?.setAsAccessibilityButton()
    }

    /**
     * Same effect as setTitle; the Cwtbi setters below likewise delegate to their plain
     * counterparts.
     */
    fun setCwtbiTitle(cwtbiTitle: String) {
        setTitle(cwtbiTitle)
    }

    fun setCwtbiMessage(cwtbiMessage: String) {
        setMessage(cwtbiMessage)
    }

    fun setCwtbiButtonText(cwtbiButtonText: String) {
        setButtonText(cwtbiButtonText)
    }

    fun setCwtbiIcon(cwtbiIcon: String) {
        setIcon(cwtbiIcon)
    }
}
