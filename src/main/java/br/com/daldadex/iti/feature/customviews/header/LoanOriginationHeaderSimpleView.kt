/*
 * Header bar that inflates its own layout and reads HeaderSimpleView attributes into title,
 * content color and button labels. It then calls `configureButtons`, which depends on those fields
 * already being set. `configureButtons` applies the title and shows or styles the back, close and
 * help buttons. When attached to a window, it also sets up accessibility focus and heading
 * semantics.
 */
package br.com.daldadex.iti.feature.customviews.header

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bindToActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupFocus
import com.elrerix.ititextviewicon.ItiTextViewIcon

class LoanOriginationHeaderSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookups resolve on first use. This is only valid after `init` has inflated the layout.
     */
    val backButton: ItiTextViewIcon by lazy { findViewById(R.id.btSimpleHeaderBack) }

    val closeButton: ItiTextViewIcon by lazy { findViewById(R.id.btSimpleHeaderClose) }

    val helpButton: ItiTextViewIcon by lazy { findViewById(R.id.btSimpleHeaderHelp) }

    val headerTitleView: TextView by lazy { findViewById(R.id.tvHeaderTitle) }

    /**
     * Property initializers and `init` run in declaration order, so this label exists before
     * `init` reads it.
     */
    private val defaultBackLabel = context.getString(R.string.itimalia_icon_back_left)

    var headerTitle: String? = null

    /**
     * Starts as a resource id, but `init` replaces it with a resolved color int from `getColor`.
     */
    var headerContentColor: Int = R.color.itimalia_white

    var buttonBack: String = ""

    var buttonHelp: String = ""

    init {

        LayoutInflater.from(context).inflate(R.layout.loan_origination_header_simple_view, this, true)

        // Both default style arguments are 0, so values come from the XML attributes and the theme
        // only.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.HeaderSimpleView,
            0,
            0
        )

        headerTitle = array.getString(R.styleable.HeaderSimpleView_headerTitle)

        headerContentColor = array.getColor(
            R.styleable.HeaderSimpleView_headerContentColor,
            ContextCompat.getColor(context, R.color.iti_c_white)
        )

        buttonBack = array.getString(R.styleable.HeaderSimpleView_buttonBack) ?: defaultBackLabel

        // The fallback reads the help button's inflated text, which triggers its lazy lookup. This
        // works because the layout was inflated above.
        buttonHelp = array.getString(R.styleable.HeaderSimpleView_buttonHelp) ?: helpButton.text.toString()

        configureButtons(
            showBack = array.getBoolean(R.styleable.HeaderSimpleView_showBack, true),
            showClose = array.getBoolean(R.styleable.HeaderSimpleView_showClose, false),
            showHelp = array.getBoolean(R.styleable.HeaderSimpleView_showHelp, false),
            showDelete = array.getBoolean(R.styleable.HeaderSimpleView_showDelete, false)
        )
        // Must come after every read from `array`, because a recycled array can no longer be used.
        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The focus event goes to the back button only when accessibility is on. Marking the
        // heading and setting up focus happen regardless.
        if (context.isAccessibilityEnabled())
            backButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        headerTitleView.markAsHeading()
        backButton.setupFocus()
    }

    /**
     * Render text color, button text and button visibility
     *
     * Parameters:
     * @param showBack correspond back button
     * @param showClose correspond close button
     * @param showHelp correspond help button
     * @param showDelete not used
     *
     **/
    fun configureButtons(showBack: Boolean, showClose: Boolean, showHelp: Boolean, showDelete: Boolean) {
        // A null `headerTitle` leaves the title view as the layout defined it.
        applyTitle(headerTitle)

        backButton.let {
            // Showing the back button never changes its visibility, so it relies on the layout's
            // default.
            if (showBack) {
                it.markAsButton()
                it.text = buttonBack
                it.setTextColor(headerContentColor)

                (it.context as? Activity)?.let { activity ->
                    it.bindToActivity(activity)
                }

            } else {
                it.setVisible(false)
            }
        }

        closeButton.let {
            // With `showClose` false nothing is touched, and the layout's visibility stays in
            // effect.
            if (showClose) {
                it.markAsButton()
                it.setTextColor(headerContentColor)
                it.setVisible(true)

                (it.context as? Activity)?.let { activity ->
                    it.bindToActivity(activity)
                }
            }
        }

        helpButton.let {
            // As with close, a false flag leaves the help button exactly as inflated.
            if (showHelp) {
                it.markAsButton()
                it.text = buttonHelp
                it.setTextColor(headerContentColor)
                it.setVisible(true)
            }
        }
    }


    /**
     * Method to apply title
     *
     * Parameter:
     * @param titleToApply receive title to view
     */
    fun applyTitle(titleToApply: String?, isAccessibilityFocus: Boolean = true) {
        // A null title returns without changing colour, padding or accessibility state.
        titleToApply?.let {
            headerTitleView.apply {
                text = it
                setTextColor(headerContentColor)
                // Padding values are raw pixels, not dp.
                setPadding(12, 8, 12, 8)

                // Only the focus request is optional. Heading semantics and accessibility
                // importance are always applied.
                if (isAccessibilityFocus)
                    focusAccessibility()
                markAsHeading()
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    companion object

}
