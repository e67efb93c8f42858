/*
 * A custom header bar that inflates its own layout and reads the title, content colour, icon
 * labels and visibility flags from XML attributes. It pushes these into a title text view and two
 * icon views. The fields hold the configuration, and applyState is where it is written to the
 * child views. So setHeaderTitle and setHeaderContentColor only show once configure, setupHeader
 * or init runs applyState. Button roles, the title heading and the back-icon focus event are
 * applied each time the view is attached to a window. Click handlers, background colour and hiding
 * the title act on the child views directly.
 */
package br.com.daldadex.iti.mygoals.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringResource
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isTalkBackInstalled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebounceClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setInvisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

import com.elrerix.core.extensions.getDimenPx
import com.elrerix.core.extensions.setImportantForAccessibilityFocus
import com.elrerix.core.extensions.setupAccessibility

import com.daldadex.ids.components.IdsIcon

class MyGoalsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // region properties

    private var headerTitle: String?
    private var headerContentColor: Int = R.color.iti_c_white
    /**
     * Falls back to defaultBackDescription when the attribute is absent, and becomes the back
     * icon's text.
     */
    private var backButtonText: String
    private var helpButtonText: String
    /**
     * Both flags default to true from the attributes, and every applyState call overwrites them.
     */
    private var showBack: Boolean
    private var showHelp: Boolean
    // endregion

    private val leftIcon: IdsIcon by lazy { findViewById<View>(R.id.left_iti_icon) as IdsIcon }
    /**
     * These lazy lookups cast the found view, so they must not be read before init inflates the
     * layout, or the cast of a missing view throws.
     */
    private val rightIcon: IdsIcon by lazy { findViewById<View>(R.id.right_iti_icon) as IdsIcon }

    private val titleTextView: AppCompatTextView by lazy { findViewById<View>(R.id.title_text_view) as AppCompatTextView }

    private val headerContainer: ConstraintLayout by lazy { findViewById<View>(R.id.header_container) as ConstraintLayout }

    /**
     * Property initializers run in textual order before the init block below, so these fallbacks
     * already exist when init reads the attributes.
     */
    private val defaultBackDescription = context.getString(R.string.itimalia_icon_back_left)
    private val defaultHelpDescription = context.getString(R.string.itimalia_icon_help)

    /**
     * Used on all four sides of both icons.
     */
    private val iconPadding = resources.getDimensionPixelSize(R.dimen.iti_s_xxs)

    init {
        // Inflating with attachToRoot true puts the children inside this view, which is what the
        // lazy lookups search.
        LayoutInflater.from(context).inflate(R.layout.mygoals_header_view, this, true)

        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MyGoalsHeaderView,
            0,
            0
        )
        // Obtain value for every custom attribute
        headerTitle = array.getString(R.styleable.MyGoalsHeaderView_headerTitle)

        // When the attribute is unset, white is resolved to a colour int, replacing the field's
        // initial value.
        headerContentColor =
            array.getColor(
                R.styleable.MyGoalsHeaderView_headerContentColor,
                ContextCompat.getColor(context, R.color.iti_c_white)
            )

        backButtonText =
            array.getString(R.styleable.MyGoalsHeaderView_buttonBack) ?: defaultBackDescription
        helpButtonText =
            array.getString(R.styleable.MyGoalsHeaderView_buttonHelp) ?: defaultHelpDescription

        showBack = array.getBoolean(R.styleable.MyGoalsHeaderView_showBack, true)
        showHelp = array.getBoolean(R.styleable.MyGoalsHeaderView_showHelp, true)

        // No title argument is passed, so applyState shows headerTitle from the attributes, if
        // any.
        applyState(showBack, showHelp)
    }

    /**
     * Only stores the value. The text view keeps its old title until applyState runs again.
     */
    fun setHeaderTitle(title: String?) {
        headerTitle = title
    }

    fun setHeaderContentColor(@ColorInt color: Int) {
        headerContentColor = color
    }

    /**
     * When TalkBack is installed, the back icon gets a focused event on every attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // send a focus event to the back button when the header is attached
        context.takeIf { it.isTalkBackInstalled }
            ?.let {
                leftIcon.run {
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }

        titleTextView.setAccessibilityHeading()

        // Reports both icons to accessibility services as buttons with their own descriptions.
        leftIcon.setupAccessibility(
            className = "android.widget.Button",
            contentDescription = getStringResource(R.string.mygoals_accessibility_back_button)
        )
        rightIcon.setupAccessibility(
            className = "android.widget.Button",
            contentDescription = getStringResource(R.string.mygoals_accessibility_info_help)
        )
    }

    /**
     * A non-null title wins over headerTitle for this call only and is not stored. A null title
     * with a null headerTitle leaves the old text in place.
     */
    private fun applyState(
        showBack: Boolean,
        showHelp: Boolean,
        title: String? = null
    ) {
        this.showBack = showBack
        this.showHelp = showHelp

        updateTitle(title ?: headerTitle)

        // Back
        leftIcon
            .apply {
                setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimenPx(R.dimen.iti_s_s)
                )
                // The qualified reference reads the header's flag just assigned above, not a
                // member of the icon.
                if (this@MyGoalsHeaderView.showBack) {
                    setVisible(true)
                    text = backButtonText
                    setTextColor(headerContentColor)
                } else {
                    // A hidden icon keeps whatever text and colour it had before.
                    setVisible(false)
                }
            }

        // Help
        rightIcon
            .apply {

                setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimenPx(R.dimen.iti_s_s)
                )

                if (this@MyGoalsHeaderView.showHelp) {
                    setVisible(true)
                    text = helpButtonText
                    setTextColor(headerContentColor)
                } else {
                    setVisible(false)
                }
            }
    }

    /**
     * A null title skips everything. For example, setupHeader with a "Goals" resource sets the
     * text, recolours it, announces it and marks it as a heading.
     */
    private fun updateTitle(title: String?, withAnnouncement: Boolean = true) {
        title?.let {
            titleTextView.apply {
                text = title
                setTextColor(headerContentColor)
                // Since every applyState call passes the default true, the title is announced
                // again on init, configure and setupHeader.
                if (withAnnouncement) announceForAccessibility()
                setAccessibilityHeading()

                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    /**
     * The block runs first, then applyState(true, true), which overrides the showBack and showHelp
     * attributes. applyState shows or hides each icon to match its arguments.
     */
    fun configure(func: MyGoalsHeaderView.() -> Unit) = apply {
        func(this)
        applyState(true, true)
    }

    /**
     * Shows [title] with back and, when [showHelp], help icons, all in the colour [contentColor].
     */
    fun setupHeader(context: Context, @StringRes title: Int, @ColorRes contentColor: Int, showHelp: Boolean) {
        // Resolved to a colour int first, because applyState passes it straight to setTextColor on
        // the title and the shown icons.
        headerContentColor = ContextCompat.getColor(context, contentColor)
        applyState(true, showHelp, context.getString(title))
    }

    fun setOnIconLeftClickListener(action: () -> Unit) {
        // The wrapped action runs through a debounced listener, replacing any earlier one set
        // here.
        leftIcon.setDebounceClickListener { action() }
    }

    fun setOnIconRightClickListener(action: () -> Unit) {
        rightIcon.setDebounceClickListener { action() }
    }

    fun setBtnBackAccessibilityFocus() {
        leftIcon.setImportantForAccessibilityFocus()
    }

    /**
     * A later updateTitle sets importantForAccessibility back to yes but does not change the
     * title's visibility.
     */
    fun setTitleInvisible() {
        titleTextView.setInvisible()
        titleTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Takes a colour resource id, resolved through getColorCompat, unlike setHeaderContentColor,
     * which takes a colour int.
     */
    fun setHeaderBackgroundColor(@ColorRes backgroundColor: Int) {
        headerContainer.setBackgroundColor(getColorCompat(backgroundColor))
    }
}
