/*
 * Builds a screen header from XML attributes. The constructor inflates the layout into this view
 * and reads the styleable values into the public text and color fields. It then applies those
 * values once through updateButtons, which sets up each button and passes the title to
 * updateTitle. The button and title views are looked up lazily, so they resolve only after
 * inflation has added them. When the header is attached to a window, it moves accessibility
 * attention to the back button.
 */
package br.com.daldadex.iti.feature.customviews.header.simple

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bindBackNavigation
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestViewFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

class AfterSalesHeaderSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds a resource id until init replaces it with the resolved color that setTextColor later
     * receives.
     */
    var headerContentColor: Int = R.color.after_sales_white_FFFFFF
    val backButton: TextView by lazy { findViewById<View>(R.id.btSimpleHeaderBack) as TextView }
    val closeButton: TextView by lazy { findViewById<View>(R.id.btSimpleHeaderClose) as TextView }
    val helpButton: TextView by lazy { findViewById<View>(R.id.btSimpleHeaderHelp) as TextView }
    val deleteButton: TextView by lazy { findViewById<View>(R.id.btSimpleHeaderDelete) as TextView }
    val titleView: TextView by lazy { findViewById<View>(R.id.tvHeaderTitle) as TextView }

    /**
     * Resolved before init runs, so it is ready as the fallback text for the back button.
     */
    private val backIcon: String = context.getString(br.com.daldadex.iti.loanAftersales.R.string.after_sales_icon_back_left)

    var headerTitle: String? = null
    var buttonBack: String = ""
    var buttonHelp: String = ""

    init {
        val inflater = LayoutInflater.from(context)
        // Must run before anything touches the lazy views, because the helpButton fallback below
        // reads the inflated text.
        inflater.inflate(
            R.layout.after_sales_view_header_simple,
            this,
            true
        )

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AfterSalesHeaderSimpleView,
            0,
            0
        ).apply {
            headerTitle = getString(R.styleable.AfterSalesHeaderSimpleView_afterSalesHeaderTitle)
            // With no attribute set, this falls back to the resolved white color, so the field
            // ends up holding a color value rather than a resource id.
            headerContentColor = getColor(
                R.styleable.AfterSalesHeaderSimpleView_afterSalesHeaderContentColor,
                ContextCompat.getColor(context, R.color.after_sales_white_FFFFFF)
            )
            buttonBack = getString(R.styleable.AfterSalesHeaderSimpleView_afterSalesButtonBack) ?: backIcon
            // Without the attribute, the help button keeps whatever text the inflated layout
            // already gave it.
            buttonHelp = getString(R.styleable.AfterSalesHeaderSimpleView_afterSalesButtonHelp) ?: helpButton.text.toString()
            val buttonShowBack = getBoolean(R.styleable.AfterSalesHeaderSimpleView_afterSalesShowBack, true)
            val buttonShowClose = getBoolean(R.styleable.AfterSalesHeaderSimpleView_afterSalesShowClose, false)
            val buttonShowHelp = getBoolean(R.styleable.AfterSalesHeaderSimpleView_afterSalesShowHelp, false)
            val buttonShowDelete = getBoolean(R.styleable.AfterSalesHeaderSimpleView_afterSalesShowDelete, false)
            // Recycled only after every value has been copied out, since the typed array must not
            // be read afterwards.
            recycle()

            // The title is null, so updateTitle uses headerTitle. For example, with no attributes
            // the back button shows backIcon, the other three flags are false, and updateTitle
            // returns at once because there is no title.
            updateButtons(buttonShowBack, buttonShowClose, buttonShowHelp, buttonShowDelete, null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The focused event is sent only when accessibility is on, but the heading and focus
        // requests run either way.
        if (context.isAccessibilityEnabled()) {
            backButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        titleView.setAccessibilityHeading()
        backButton.requestViewFocus()
    }

    private fun updateButtons(
        showBack: Boolean = false,
        showClose: Boolean = false,
        showHelp: Boolean = false,
        showDelete: Boolean = false,
        title: String? = null
    ) = with(this) {
        updateTitle(title ?: headerTitle)

        backButton.run {
            // Back is the only button hidden when its flag is false; the others keep the
            // visibility the layout gave them.
            if (showBack) {
                text = buttonBack
                setTextColor(headerContentColor)
                (context as? Activity)?.let {
                    // Binding happens only when the context is itself an Activity; a wrapped
                    // context skips it.
                    bindBackNavigation(it)
                }
            } else setVisible(false)
        }

        closeButton.run {
            if (showClose) {
                setTextColor(headerContentColor)
                setVisible(true)
                (context as? Activity)?.let {
                    bindBackNavigation(it)
                }
            }
        }

        helpButton.run {
            if (showHelp) {
                text = buttonHelp
                setTextColor(headerContentColor)
                setVisible(true)
            }
        }

        deleteButton.run {
            if (showDelete) {
                setTextColor(headerContentColor)
                setVisible(true)
            }
        }
    }

    private fun updateTitle(title: String?, isSheet: Boolean = true) {
        // A null title leaves the view untouched, including its padding and accessibility
        // settings.
        title ?: return
        titleView.apply {
            text = title
            setTextColor(headerContentColor)
            val paddingBase = this.context.resources.getDimension(R.dimen.after_sales_size_12).toInt()
            val paddingVertical = this.context.resources.getDimension(R.dimen.after_sales_size_8).toInt()
            setPadding(paddingBase, paddingVertical, paddingBase, paddingVertical)

            // The only caller uses the default, so a title that is set always takes accessibility
            // focus.
            if (isSheet) {
                setAccessibilityFocus()
            }

            setAccessibilityHeading()
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }
}
