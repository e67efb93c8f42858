/*
 * Inflates four theme image buttons, gives each the same click handler and clicks the white one
 * during construction so one button starts selected. A click selects the tapped button, deselects
 * the other three and rewrites each button's content description, adding a not-selected prefix to
 * the unselected ones. It then announces the choice and passes the theme for that button to the
 * listener. The default click in init runs before any listener can be set, so no callback fires
 * for it.
 */
package com.elrerix.iticreditcardthemeselectorview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrerix.core.extensions.setAccessibilityEnvironment
import com.elrerix.iticardthemeview.PlasticCardTheme

/**
 * UI component for selecting the theme of the credit card view.
 */
class ItiCreditCardThemeSelectorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** Interface for listening to the selected theme. */
    interface OnCreditCardThemeSelectedListener {
        /** Called when the selected theme changes. */
        fun onThemeSelected(theme: PlasticCardTheme)
    }

    private val whiteThemeView by lazy { findViewById<ImageView>(R.id.ivWhiteTheme) }
    private val orangeThemeView by lazy { findViewById<ImageView>(R.id.ivOrangeTheme) }
    private val blueThemeView by lazy { findViewById<ImageView>(R.id.ivBlueTheme) }
    private val blackThemeView by lazy { findViewById<ImageView>(R.id.ivBlackTheme) }
    /**
     * Order doesn't matter for mapping, but every button here gets a click handler and is
     * deselected when another is tapped.
     */
    private val themeButtons by lazy { listOf(whiteThemeView, orangeThemeView, blueThemeView, blackThemeView) }
    private var selectedListener: OnCreditCardThemeSelectedListener? = null

    init {
        // Must run before initButtons, because the lazy lookups keep whatever findViewById returns
        // on first access.
        LayoutInflater.from(context).inflate(R.layout.view_credit_card_theme_selector, this, true)

        initButtons()
        selectDefaultTheme()
    }

    /** Selects the default theme. */
    fun selectDefaultTheme() {
        // Goes through the full click path, so the accessibility text and the listener callback
        // match a user tap.
        whiteThemeView.performClick()
    }

    /** Sets the handler to be called when [PlasticCardTheme] changes. */
    fun setListener(listener: OnCreditCardThemeSelectedListener) {
        this.selectedListener = listener
    }

    private fun initButtons() {
        themeButtons.forEach { button -> attachClickListener(button) }
    }

    /**
     * Matches by view reference; anything not orange, blue or black, including the white view,
     * falls back to WHITE.
     */
    private fun themeForButton(button: ImageView): PlasticCardTheme = when (button) {
        orangeThemeView -> PlasticCardTheme.ORANGE
        blueThemeView -> PlasticCardTheme.BLUE
        blackThemeView -> PlasticCardTheme.BLACK
        else -> PlasticCardTheme.WHITE
    }

    private fun attachClickListener(button: ImageView) {
        button.setOnClickListener {
            selectButton(button)
            // Deselecting every other button after selecting this one leaves exactly one button
            // selected.
            themeButtons
                    .filter { it != button }
                    .forEach { deselectButton(it) }
            button.announceForAccessibility(button.contentDescription)
            // A null listener simply skips notification; the view state is already updated.
            selectedListener?.onThemeSelected(themeForButton(button))
        }
    }

    private fun selectButton(button: ImageView) {
        button.isSelected = true
        setAccessibilityState(button, themeForButton(button).colorStrTemplate, true)
    }

    private fun deselectButton(button: ImageView) {
        button.isSelected = false
        setAccessibilityState(button, themeForButton(button).colorStrTemplate, false)
    }

    private fun setAccessibilityState(button: View, themeStrTemplate: Int, selected: Boolean) {
        // A selected button is described by the theme string alone, an unselected one by the
        // prefix plus that string, and both are reported as buttons.
        button.setAccessibilityEnvironment(
                contentDescription = "${if (selected) "" else button.resources.getString(R.string.iticardthemeselectorview_not_selected_prefix)}${button.context?.getString(themeStrTemplate)}",
                className = "android.widget.Button"
        )
    }
}
