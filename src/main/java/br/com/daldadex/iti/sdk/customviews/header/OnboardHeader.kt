/*
 * Inflates an onboarding header with a back button, a title and a close button, and styles it from
 * XML attributes. init copies the attributes into public fields and recycles the array, and only
 * then runs applyConfig, which hides the disabled parts and paints all three views in one text
 * color. Later changes come only through the public methods; editing the flag or color fields
 * after construction does not reapply them.
 */
package br.com.daldadex.iti.sdk.customviews.header

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyDefaultAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bindActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus

class OnboardHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups are valid only after init inflates the layout.
     */
    val backButton by lazy { findViewById<ButtonIcon>(R.id.btnHeaderOnboardBack) }
    val titleView by lazy { findViewById<TextView>(R.id.tvHeaderOnboardTitle) }
    val closeButton by lazy { findViewById<TextView>(R.id.btnHeaderOnboardClose) }

    var headerTitle: String? = null
    var showBackButton = true
    var showTitle = true
    var showCloseButton = true
    var textColor = 0
    var typedArray: TypedArray

    init {
        LayoutInflater.from(context).inflate(R.layout.view_header_onboard, this, true)
        typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.OnboardHeader, 0, 0)
        titleView.text = typedArray.getString(R.styleable.OnboardHeader_obHeaderTitle).orEmpty()
        showBackButton = typedArray.getBoolean(R.styleable.OnboardHeader_obHeaderShowBackButton, true)
        showTitle = typedArray.getBoolean(R.styleable.OnboardHeader_obHeaderShowTitle, true)
        showCloseButton = typedArray.getBoolean(R.styleable.OnboardHeader_obHeaderShowCloseButton, true)
        // Falls back to the dark text color resource when the attribute is absent; the result is
        // an ARGB int, not a resource id.
        textColor = typedArray.getColor(R.styleable.OnboardHeader_obHeaderTextColor, ContextCompat.getColor(context, R.color.black_dark_2A2A2A))
        // Recycled before applyConfig because every attribute has already been copied into fields.
        typedArray.recycle()
        applyConfig()
    }

    fun updateTitle() {
        titleView.apply {
            text = headerTitle
            contentDescription = resources.getString(R.string.acs_onboard_title, headerTitle)
            applyDefaultAccessibility()
        }
    }

    fun setButtonsEnabled(enabled: Boolean) {
        backButton.isEnabled = enabled
        closeButton.isEnabled = enabled
    }

    /**
     * Visibility is applied before color, and each visibility step only hides; nothing here makes
     * a hidden view visible again.
     */
    private fun applyConfig() {
        if (context is Activity) {
            backButton.bindActivity(backButton.context as Activity)
        }

        applyBackButtonVisibility()
        applyTitleVisibility()
        applyCloseVisibility()
        applyTextColor()
    }

    private fun applyTextColor() {
        titleView.setTextColor(textColor)
        backButton.setTextColor(textColor)
        closeButton.setTextColor(textColor)
    }

    private fun applyBackButtonVisibility() {
        if (showBackButton.not()) {
            backButton.hide()
        }
    }

    private fun applyTitleVisibility() {
        if (showTitle.not()) {
            titleView.hide()
        }
        // Accessibility is configured even when the title is hidden.
        titleView.configureAccessibility(true)
    }

    private fun applyCloseVisibility() {
        if (showCloseButton.not()) {
            closeButton.hide()
        }
    }

    /**
     * Hides the close button after construction, whatever showCloseButton holds.
     */
    fun hideCloseButton() {
        closeButton.hide()
    }

    /**
     * INVISIBLE keeps the view's layout space, so the other views do not shift when a button is
     * hidden; clickability is cleared as well.
     */
    private fun View.hide() {
        this.visibility = View.INVISIBLE
        this.isClickable = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        backButton.setAccessibilityFocus()
    }

    /**
     * Unlike the focus set on attach, this can be called at any point to move keyboard focus to
     * the back button and announce it to accessibility services.
     */
    fun setFocusOnBackButton() {
        backButton.apply {
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }

    /**
     * Replaces the applyTextColor colors with the white color resource without updating textColor,
     * then sets the root background.
     */
    fun setDarkHeader() {
        val defaultColor : Int =
            context.getColorCompat(R.color.white_FFFFFF)
        backButton.apply {
            setTextColor(defaultColor)
        }
        titleView.apply {
            setTextColor(defaultColor)
        }
        closeButton.apply {
            setTextColor(defaultColor)
        }
        setRootViewColor(R.color.blue_light_2B374A)
    }

    /**
     * Expects a color resource id, not an ARGB value, and looks up the root view on every call.
     */
    fun setRootViewColor(@ColorRes color: Int) {
        val layout: ConstraintLayout = findViewById(R.id.rootViewHeader)
        layout.setBackgroundResource(color)
    }
}
