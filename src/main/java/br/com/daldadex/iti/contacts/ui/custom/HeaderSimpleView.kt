/*
 * A header bar with a title and back, close, help and delete buttons, inflated from
 * view_header_simple and set up from HeaderSimpleView XML attributes. The constructor reads the
 * attributes into fields and ends with applyVisibility, which pushes the title, texts and content
 * color onto the child views. The setters only store fields, so their values reach the views on a
 * later applyVisibility or setTitleText call. Each attach sets up accessibility on the title and
 * back button.
 */
package br.com.daldadex.iti.contacts.ui.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.contacts.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyDefaults
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bindToActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

internal class HeaderSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var headerTitle: String? = null

    /**
     * The constructor replaces this with a resolved color, from the attribute or the iti_c_white
     * resource, before applyVisibility first reads it.
     */
    @ColorInt
    private var headerContentColor: Int = R.color.iti_c_white

    /**
     * The child lookups are lazy so they run on first use, after the constructor has inflated the
     * layout into this view.
     */
    private val btSimpleHeaderBack by lazy { findViewById<TextView>(R.id.btSimpleHeaderBack) }
    private val btSimpleHeaderClose by lazy { findViewById<TextView>(R.id.btSimpleHeaderClose) }
    private val btSimpleHeaderHelp by lazy { findViewById<TextView>(R.id.btSimpleHeaderHelp) }
    private val btSimpleHeaderDelete by lazy { findViewById<TextView>(R.id.btSimpleHeaderDelete) }
    private val tvHeaderTitle by lazy { findViewById<TextView>(R.id.tvHeaderTitle) }
    private var buttonBackText = ""
    private var buttonHelpText = ""
    private var showBackButton = false
    private var showCloseButton = false
    /**
     * Declared before init, so it is already loaded when the constructor falls back to it for the
     * back text.
     */
    private val backLabel = context.getString(R.string.icon_back_left)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_header_simple, this, true)
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.HeaderSimpleView, 0, 0
        )
        headerTitle = array.getString(R.styleable.HeaderSimpleView_headerTitle)
        headerContentColor = array.getColor(
            R.styleable.HeaderSimpleView_headerContentColor,
            ContextCompat.getColor(context, R.color.iti_c_white)
        )
        buttonBackText = array.getString(R.styleable.HeaderSimpleView_buttonBack) ?: backLabel
        // Without the attribute, the help text is whatever the inflated layout gave the help
        // button, so this read needs the inflate above.
        buttonHelpText = array.getString(R.styleable.HeaderSimpleView_buttonHelp) ?: getHelpButton().text.toString()
        // Only the back button is shown by default; close, help and delete need their attribute
        // set to true.
        showBackButton = array.getBoolean(R.styleable.HeaderSimpleView_showBack, true)
        showCloseButton = array.getBoolean(R.styleable.HeaderSimpleView_showClose, false)
        val showHelp = array.getBoolean(R.styleable.HeaderSimpleView_showHelp, false)
        val showDelete = array.getBoolean(R.styleable.HeaderSimpleView_showDelete, false)
        array.recycle()

        applyVisibility(showBackButton, showCloseButton, showHelp, showDelete)
    }

    fun setHeaderTitle(value: String?) {
        headerTitle = value
    }

    fun setHeaderContentColor(@ColorInt color: Int) {
        headerContentColor = color
    }

    fun setShowBackButton(value: Boolean) {
        showBackButton = value
    }

    fun setShowCloseButton(value: Boolean) {
        showCloseButton = value
    }

    fun setButtonBack(text: String) {
        buttonBackText = text
    }

    fun setButtonHelp(text: String) {
        buttonHelpText = text
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Garantir acessibilidade mínima
        val ctx = context
        // With accessibility on, a focus event is sent for the back button on every attach.
        if (ctx.isAccessibilityEnabled()) {
            getBackButton().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        getTitleView().configureAccessibility()
        getBackButton().applyDefaults()
    }

    // Helper público para configurar a visibilidade dos botões
    fun applyVisibility(
        showBack: Boolean = false,
        showClose: Boolean = false,
        showHelp: Boolean = false,
        showDelete: Boolean = false,
        title: String? = null
    ) {
        // Every parameter defaults to false, so a bare applyVisibility() hides the back button and
        // leaves the others as they were.
        showBackButton = showBack
        showCloseButton = showClose
        // A null title falls back to the attribute title; if both are null, setTitleText returns
        // early and the layout's text, color and accessibility setup stay as they are.
        setTitleText(title ?: headerTitle)

        getBackButton().apply {
            // This branch sets text, color and activity binding but does not itself call
            // setVisible(true).
            if (showBack) {
                text = buttonBackText
                setTextColor(headerContentColor)
                // The binding happens only when the view's context is an Activity itself; a
                // wrapping context fails the cast and is skipped.
                this.context?.let { it as? Activity }?.let {
                    bindToActivity(it)
                }
            } else {
                setVisible(false)
            }
        }

        // Close, help and delete are only ever made visible here; passing false for them leaves
        // their current visibility unchanged.
        getCloseButton().apply {
            if (showClose) {
                setTextColor(headerContentColor)
                setVisible(true)
                this.context?.let { it as? Activity }?.let {
                    bindToActivity(it)
                }
            }
        }

        getHelpButton().apply {
            if (showHelp) {
                text = buttonHelpText
                setTextColor(headerContentColor)
                setVisible(true)
            }
        }

        getDeleteButton().apply {
            if (showDelete) {
                setTextColor(headerContentColor)
                setVisible(true)
            }
        }
    }

    // Helper para exibir título com comportamento de acessibilidade consistente
    fun setTitleText(title: String?, focus: Boolean = true) {
        if (title == null) return
        getTitleView().apply {
            text = title
            setTextColor(headerContentColor)
            // setPadding takes pixels, so this padding does not scale with screen density.
            setPadding(12, 8, 12, 8)
            // Focus is requested on every call by default, including the one made from the
            // constructor through applyVisibility.
            if (focus) {
                requestAccessibilityFocus()
            }
            configureAccessibility()
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /** Returns the BACK button TextView. */
    fun getBackButton(): TextView = btSimpleHeaderBack
    /** Returns the HELP button TextView. */
    fun getHelpButton(): TextView = btSimpleHeaderHelp
    /** Returns the DELETE button TextView. */
    fun getDeleteButton(): TextView = btSimpleHeaderDelete
    /** Returns the TITLE TextView. */
    fun getTitleView(): TextView = tvHeaderTitle
    /** Returns the CLOSE button TextView. */
    fun getCloseButton(): TextView = btSimpleHeaderClose

    companion object
}
