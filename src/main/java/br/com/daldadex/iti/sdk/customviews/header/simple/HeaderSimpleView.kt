/*
 * Builds a header bar by inflating view_header_simple into this ConstraintLayout. It then reads
 * XML attributes for the title, the content color, the button labels and which of the back, close,
 * help and delete buttons to show. The child views are looked up lazily, so they must not be
 * touched before init inflates the layout. applyVisibility pushes visibility, labels and colors to
 * the children and stores the back and close flags, which requestAccessibilityFocus later reads to
 * pick a focus target.
 */
package br.com.daldadex.iti.sdk.customviews.header.simple

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bindToActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.grabAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.increaseTouchArea
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.sendAccessibilityFocusEvent
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

class HeaderSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access, and the cast fails if the id is missing or is not a
     * TextView. init inflates the layout before the first access, which is the help-label
     * fallback.
     */
    private val backButtonLazy = lazy { findViewById<View>(R.id.btSimpleHeaderBack) as TextView }
    private val closeButtonLazy = lazy { findViewById<View>(R.id.btSimpleHeaderClose) as TextView }
    private val helpButtonLazy = lazy { findViewById<View>(R.id.btSimpleHeaderHelp) as TextView }
    private val deleteButtonLazy = lazy { findViewById<View>(R.id.btSimpleHeaderDelete) as TextView }
    private val titleViewLazy = lazy { findViewById<View>(R.id.tvHeaderTitle) as TextView }

    private val iconBackLeft = context.getString(R.string.icon_back_left)

    /**
     * Holds only the attribute value or what callers assign. setTitle never updates it, so
     * requestAccessibilityFocus and title-less applyVisibility calls see only this value.
     */
    var headerTitle: String?

    var headerContentColor: Int = R.color.white_FFFFFF

    var showBackButton: Boolean
    var showCloseButton: Boolean

    var buttonBack: String
    var buttonHelp: String

    val backButton by backButtonLazy
    val closeButton by closeButtonLazy
    val helpButton by helpButtonLazy
    val deleteButton by deleteButtonLazy

    val titleView by titleViewLazy

    init {
        LayoutInflater.from(context).inflate(R.layout.view_header_simple, this, true)
        val theme = context.theme.obtainStyledAttributes(attrs, R.styleable.HeaderSimpleView, 0, 0)

        headerTitle = theme.getString(R.styleable.HeaderSimpleView_headerTitle)
        // This resolved color int is used by every setTextColor call below. It is white when the
        // attribute is absent.
        headerContentColor = theme.getColor(R.styleable.HeaderSimpleView_headerContentColor, ContextCompat.getColor(context, R.color.white_FFFFFF))

        buttonBack = theme.getString(R.styleable.HeaderSimpleView_buttonBack) ?: iconBackLeft
        // Falls back to whatever text the inflated help button already has.
        buttonHelp = theme.getString(R.styleable.HeaderSimpleView_buttonHelp) ?: helpButton.text.toString()

        showBackButton = theme.getBoolean(R.styleable.HeaderSimpleView_showBack, true)
        showCloseButton = theme.getBoolean(R.styleable.HeaderSimpleView_showClose, false)
        val showHelp = theme.getBoolean(R.styleable.HeaderSimpleView_showHelp, false)
        val showDelete = theme.getBoolean(R.styleable.HeaderSimpleView_showDelete, false)
        // Every attribute must be read before recycle, because the typed array is not touched
        // afterwards.
        theme.recycle()

        applyVisibility(
            showBack = showBackButton,
            showClose = showCloseButton,
            showHelp = showHelp,
            showDelete = showDelete
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The focus event goes to the back button even when it is hidden.
        if (context.isAccessibilityEnabled()) {
            backButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        titleView.setAccessibilityHeading()
        backButton.increaseTouchArea()
    }

    /**
     * Every flag defaults to false, so applyVisibility(showHelp = true) also hides back and close
     * and overwrites the stored flags.
     */
    fun applyVisibility(
        showBack: Boolean = false,
        showClose: Boolean = false,
        showHelp: Boolean = false,
        showDelete: Boolean = false,
        title: String? = null
    ) {
        showBackButton = showBack
        showCloseButton = showClose

        // A null title falls back to headerTitle. If both are null, setTitle leaves the current
        // text as it is.
        setTitle(title ?: this.headerTitle)

        backButton.apply {
            setVisible(showBack)
            // Only a shown back button gets its label, color and activity binding. A hidden one
            // keeps its earlier text.
            if (showBack) {
                text = this@HeaderSimpleView.buttonBack
                setTextColor(headerContentColor)
                (this.context as? Activity)?.let {
                    this.bindToActivity(it)
                }
            }
        }

        closeButton.apply {
            setVisible(showClose)
            if (showClose) {
                setTextColor(headerContentColor)
                (this.context as? Activity)?.let {
                    this.bindToActivity(it)
                }
            }
        }

        // Help and delete are only ever shown here, never hidden
        helpButton.apply {
            if (showHelp) {
                text = this@HeaderSimpleView.buttonHelp
                setTextColor(headerContentColor)
                setVisible(true)
            }
        }

        deleteButton.apply {
            if (showDelete) {
                setTextColor(headerContentColor)
                setVisible(true)
            }
        }
    }

    fun setTitle(title: String?, accessibilityFocus: Boolean = true) {
        title?.let {
            titleView.text = it
            titleView.setTextColor(headerContentColor)
            // These padding values are pixels, not dp.
            titleView.setPadding(12, 8, 12, 8)

            if (accessibilityFocus) {
                titleView.sendAccessibilityFocusEvent()
            }

            titleView.apply {
                setAccessibilityHeading()
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    override fun requestAccessibilityFocus(): Boolean {
        // The priority is the back button, then the title when headerTitle is non-empty, then
        // close. If none applies, nothing is focused, yet true is still returned.
        when {
            showBackButton -> backButton.grabAccessibilityFocus()
            !this.headerTitle.isNullOrEmpty() -> titleView.grabAccessibilityFocus()
            showCloseButton -> closeButton.grabAccessibilityFocus()
        }
        return true
    }

    fun configure(func: HeaderSimpleView.() -> Unit): HeaderSimpleView {
        func()
        // This runs after the block and overrides flags set there. With configure {
        // showCloseButton = true }, back ends up shown and close hidden, while help and delete
        // keep their state.
        applyVisibility(showBack = true)
        return this
    }

}
