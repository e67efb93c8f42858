/*
 * Builds a header bar from a layout holding a left icon, a title and a right icon. Construction
 * reads XML attributes for the title, content color, icon labels and icon visibility, then hands
 * them to configure. configure sets the title and shows or hides each icon with shared padding,
 * size and color. Attaching to a window adds heading and button semantics for accessibility. After
 * that, callers can reconfigure through apply, attach click actions, hide the title, or change the
 * background and content colors.
 */
package br.com.daldadex.iti.portability.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceTextForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorFromRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.core.extensions.getDimension
import com.elrerix.core.extensions.setAccessibilityRole
import com.elrerix.icon.ItiIcon

internal class SalaryPortabilityHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These views are looked up lazily, so the first lookup happens after init inflates the
     * layout. Before inflation findViewById returns null, and the cast to a non-null type would
     * throw.
     */
    private val iconLeft: ItiIcon by lazy { findViewById<View>(R.id.left_iti_icon) as ItiIcon }
    private val iconRight: ItiIcon by lazy { findViewById<View>(R.id.right_iti_icon) as ItiIcon }
    private val titleTextView: AppCompatTextView by lazy { findViewById<View>(R.id.title_text_view) as AppCompatTextView }
    private val headerContainer: ConstraintLayout by lazy { findViewById<View>(R.id.header_container) as ConstraintLayout }

    /**
     * These are the fallback labels for the back and help icons when the XML attributes are
     * absent.
     */
    private val defaultBackIcon = context.getString(R.string.itimalia_icon_back_left)
    private val defaultHelpIcon = context.getString(R.string.itimalia_icon_help)
    private val iconPadding: Int = resources.getDimensionPixelSize(R.dimen.iti_s_xxs)

    private var showBack: Boolean = false
    private var showHelp: Boolean = false
    var headerTitle: String? = null

    /**
     * init replaces this resource id with a resolved color value read from XML. configure and
     * updateTitle then pass the field directly to setTextColor.
     */
    var headerContentColor: Int = R.color.itimalia_black_dark

    private var backLabel = defaultBackIcon
    private var helpLabel = defaultHelpIcon

    init {
        LayoutInflater.from(context).inflate(R.layout.salary_portability_header_view, this, true)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PortabilityHeaderView,
            0, 0
        )

        headerTitle = typedArray.getString(R.styleable.PortabilityHeaderView_headerTitle)
        headerContentColor =
            typedArray.getColor(
                R.styleable.PortabilityHeaderView_headerContentColor,
                ContextCompat.getColor(context, R.color.itimalia_black_dark)
            )
        backLabel =
            typedArray.getString(R.styleable.PortabilityHeaderView_buttonBack) ?: defaultBackIcon
        helpLabel =
            typedArray.getString(R.styleable.PortabilityHeaderView_buttonHelp) ?: defaultHelpIcon

        // Both icons default to visible when their attribute is unset. configure's own parameters
        // default to false instead.
        showBack = typedArray.getBoolean(R.styleable.PortabilityHeaderView_showBack, true)
        showHelp = typedArray.getBoolean(R.styleable.PortabilityHeaderView_showHelp, true)
        // The TypedArray goes back to the pool here, so every attribute must be read before this
        // call.
        typedArray.recycle()

        // No title is passed, so updateTitle uses headerTitle from XML, and nothing is announced.
        configure(
            showLeft = showBack,
            showRight = showHelp
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The focus event on the back icon is sent only when accessibility is on. The roles and
        // descriptions below are set on every attach.
        if (context.isAccessibilityEnabled()) {
            iconLeft.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        titleTextView.setAccessibilityHeading()
        iconLeft.setAccessibilityRole(
            className = "android.widget.Button",
            description = this.getString(
                R.string.salary_portability_accessibility_back_button
            )
        )
        iconRight.setAccessibilityRole(
            className = "android.widget.Button",
            description = this.getString(
                R.string.salary_portability_accessibility_help_button
            )
        )
    }

    /**
     * Show back / close / help Iti Icons as you need
     *
     * @param showLeft – Used for back or close icon
     * @param showRight – Used for Help icon
     * @param title – If needed, can also refresh header title
     */
    fun configure(
        showLeft: Boolean = false,
        showRight: Boolean = false,
        title: String? = null
    ) {

        this.showBack = showLeft
        this.showHelp = showRight

        // A null title falls back to headerTitle. If both are null, updateTitle leaves the current
        // text as it is.
        updateTitle(title ?: headerTitle, animWhenRefreshTitle = false)

        // Padding and text size are reset on every call, whether the icon is shown or not. Text
        // and color are set only when the icon is shown, so a hidden icon keeps its earlier label.
        iconLeft.apply {
            setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.getDimension(R.dimen.salary_portability_margin_24).toFloat()
            )
            if (showLeft) {
                this.setVisible(true)
                text = backLabel
                setTextColor(headerContentColor)
            } else {
                this.setVisible(false)
            }
        }

        iconRight.apply {
            setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.getDimension(R.dimen.salary_portability_margin_24).toFloat()
            )
            if (showRight) {
                this.setVisible(true)
                text = helpLabel
                setTextColor(headerContentColor)
            } else {
                this.setVisible(false)
            }
        }
    }

    /**
     * Set a new title for current header view
     *
     * @param value – New header title
     * @param animWhenRefreshTitle – Whether the title refresh is also announced
     */
    private fun updateTitle(value: String?, animWhenRefreshTitle: Boolean = true) {
        // A null value changes nothing: text, color and accessibility flags all stay as they were.
        value?.let {
            titleTextView.apply {
                text = value
                setTextColor(headerContentColor)
                if (animWhenRefreshTitle) {
                    this.announceTextForAccessibility()
                }
                this.setAccessibilityHeading()
                // This sets the title back to important for accessibility, which reverses the NO
                // that setTitleInvisible applies.
                this.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    /**
     * Used to configure the Header View variables
     *
     * ```kotlin
     * headerView.apply {
     *     headerContentColor = R.color.white_dc
     *     headerTitle = "Hello World"
     * }
     * ```
     */
    fun apply(func: SalaryPortabilityHeaderView.() -> Unit): SalaryPortabilityHeaderView {
        // The block runs before configure, so any new headerTitle or headerContentColor is
        // applied. Both icons are then shown whatever the XML flags said, and the title text is
        // not announced.
        func()
        configure(showLeft = true, showRight = true)
        return this
    }

    /**
     * On left Icon press
     *
     * @param action – Left button callback function
     */
    fun setOnIconLeftClickListener(action: () -> Unit) {
        iconLeft.setOnSafeClickListener { action() }
    }

    /**
     * On right Icon press
     *
     * @param action – Right button callback function
     */
    fun setOnIconRightClickListener(action: () -> Unit) {
        iconRight.setOnSafeClickListener { action() }
    }

    /**
     * Move accessibility focus to the back button
     */
    fun setBtnBackAccessibilityFocus() {
        iconLeft.focusForAccessibility()
    }

    /**
     * Hide the header title and exclude it from accessibility
     */
    fun setTitleInvisible() {
        titleTextView.apply {
            hide()
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Add a custom color to header background
     *
     * @param colorRes – Color resource
     */
    fun setHeaderBackgroundRes(colorRes: Int) {
        // This takes a resource id and resolves it through getColorFromRes, unlike
        // headerContentColor, which configure passes to setTextColor directly.
        headerContainer.setBackgroundColor(this.getColorFromRes(colorRes))
    }

    /**
     * Add a custom color to content (title and left icon)
     *
     * @param colorRes – Color resource
     */
    fun setContentColorRes(colorRes: Int) {
        // Only the title and left icon are recolored; the right icon keeps its color.
        // headerContentColor is not changed, so a later configure or apply reapplies the color
        // stored there.
        titleTextView.setTextColor(ContextCompat.getColor(context, colorRes))
        iconLeft.setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
