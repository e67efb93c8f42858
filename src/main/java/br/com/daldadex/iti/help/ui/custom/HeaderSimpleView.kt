/*
 * A header bar inflated from its own layout, holding back, close, help and delete icons and a
 * title. Init reads the XML attributes once and hands them to configure, which sets the texts, the
 * content colour and the visibility. Code can later call configure, setTitle or apply to change
 * the header. On attach it moves accessibility focus to the back button.
 */
package br.com.daldadex.iti.help.ui.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.help.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceTitle
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bindActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityServiceEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setContentDescriptionFalsely
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

class HeaderSimpleView @JvmOverloads
constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attr, defStyle) {

    // Each lookup runs on first access and its result is reused for every later call.
    private val backButtonLazy = lazy { findViewById<TextView>(R.id.btSimpleHeaderBack) }
    private val closeButtonLazy = lazy { findViewById<TextView>(R.id.btSimpleHeaderClose) }
    private val helpButtonLazy = lazy { findViewById<TextView>(R.id.btSimpleHeaderHelp) }

    private val deleteButtonLazy = lazy { findViewById<TextView>(R.id.btSimpleHeaderDelete) }
    private val titleViewLazy = lazy { findViewById<TextView>(R.id.tvHeaderTitle) }

    val backButton: TextView get() = backButtonLazy.value
    val closeButton: TextView get() = closeButtonLazy.value
    val helpButton: TextView get() = helpButtonLazy.value
    val deleteButton: TextView get() = deleteButtonLazy.value
    val titleView: TextView get() = titleViewLazy.value

    private val defaultBackIcon = context.getString(R.string.icon_back_left)

    var headerTitle: String? = null
    var headerContentColor: Int = R.color.iti_c_white

    var buttonBack: String = defaultBackIcon
    // Init replaces this with the attribute value or, when there is none, with the help button's
    // text from the layout.
    var buttonHelp: String = "Undefined"


    var showBackButton = false

    var showCloseButton = false


    init {
        // Inflation must come first, because the lazy lookups and the help text fallback below
        // read child views of this layout.
        LayoutInflater.from(context)
            .inflate(R.layout.view_header_simple_help, this, true)
        context.theme.obtainStyledAttributes(attr, R.styleable.HeaderSimpleView, 0, 0).apply {
            headerTitle = getString(R.styleable.HeaderSimpleView_headerTitle)
            headerContentColor = getColor(
                R.styleable.HeaderSimpleView_headerContentColor,
                ContextCompat.getColor(context, R.color.iti_c_white)
            )

            buttonBack = getString(R.styleable.HeaderSimpleView_buttonBack) ?: defaultBackIcon
            buttonHelp = getString(R.styleable.HeaderSimpleView_buttonHelp) ?: helpButton.text.toString()

            showBackButton = getBoolean(R.styleable.HeaderSimpleView_showBack, true)
            showCloseButton = getBoolean(R.styleable.HeaderSimpleView_showClose, false)

            val showHelpButton = getBoolean(R.styleable.HeaderSimpleView_showHelp, false)
            val showDeleteButton = getBoolean(R.styleable.HeaderSimpleView_showDelete, false)
            // All values are read into fields and locals before recycle, so configure never
            // touches the recycled array.
            recycle()

            configure(showBackButton, showCloseButton, showHelpButton, showDeleteButton)
        }
    }

    // Only the back button is ever hidden here. A false flag for close, help or delete leaves that
    // button's current visibility unchanged. A null title falls back to headerTitle, and when both
    // are null the title view is left untouched.
    fun configure(
        showBack: Boolean = false,
        showClose: Boolean = false,
        showHelp: Boolean = false,
        showDelete: Boolean = false,
        title: String? = null
    ) {
        showBackButton = showBack
        showCloseButton = showClose

        setTitle(title ?: headerTitle)

        with(backButton) {
            // Back gets its text and colour but is not made visible here, so it keeps the
            // visibility set in the layout.
            if (showBack) {
                text = buttonBack
                setTextColor(headerContentColor)
                (context as? Activity)?.let { bindActivity(it) }
            } else {
                setVisible(false)
            }
        }

        with(closeButton) {
            if (showClose) {
                setTextColor(headerContentColor)
                setVisible(true)
                (context as? Activity)?.let { bindActivity(it) }
            }
        }

        with(helpButton) {
            if (showHelp) {
                text = buttonHelp
                setTextColor(headerContentColor)
                setVisible(true)
            }
        }

        with(deleteButton) {
            if (showDelete) {
                setTextColor(headerContentColor)
                setVisible(true)
            }
        }
    }

    fun setTitle(title: String?, announce: Boolean = true) {
        title?.let {
            with(titleView) {
                text = it
                setTextColor(headerContentColor)
                // These padding values are raw pixels, not dp.
                setPadding(12, 8, 12, 8)
                // With announce set to false, the announceTitle step is skipped and only the text,
                // colour and accessibility settings change.
                if (announce) {
                    announceTitle()
                }
                setContentDescriptionFalsely()
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    // The block runs first, so it can set fields such as buttonBack or headerTitle. Then
    // configure(true) shows back with the new values, while close, help and delete keep their
    // current visibility.
    fun apply(func: HeaderSimpleView.() -> Unit): HeaderSimpleView {
        this.func()
        configure(true)
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The focus event is sent only when an accessibility service is enabled. The focus request
        // below runs either way.
        if (context.isAccessibilityServiceEnabled()) {
            backButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        titleView.setContentDescriptionFalsely()

        backButton.requestAccessibilityFocus()
    }

    companion object
}
