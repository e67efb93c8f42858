/*
 * A card made of a notch, a content frame, a divider and an action row, all found in the inflated
 * layout. Setting a colour on the notch or the divider also shows it. The card's background comes
 * either from changeBackgroundColor or from applyBorder; whichever runs last replaces the other.
 */
package com.elrerix.iticontainercardview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.iti.iticontainercardview.R

/**
 * A card that holds one content view, with a notch on top, a divider and an action row below it.
 */
class ItiContainerCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookups are lazy, so they run on first use, after init has inflated the layout.
     */
    private val notch by lazy { findViewById<View>(R.id.vNotch) }
    private val content by lazy { findViewById<FrameLayout>(R.id.flContent) }
    private val divider by lazy { findViewById<View>(R.id.vDivider) }
    private val action by lazy { findViewById<TextView>(R.id.tvAction) }

    init {
        inflate(context, R.layout.iti_container_card_view, this)
        // Starts the card on its drawable background.
        changeBackgroundColor(null)
    }

    fun addContent(view: View) {
        content.addView(view)
    }

    fun setupAction(description: String, accentColor: Int, onClick: (View) -> Unit) {
        action.text = description
        action.setTextColor(accentColor)
        action.setOnClickListener(onClick)
    }

    fun showAction(show: Boolean) {
        action.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Setting a colour also makes the divider visible.
     */
    fun changeDividerViewColor(color: Int) {
        divider.setBackgroundColor(color)
        showDivider(true)
    }

    fun showDivider(show: Boolean) {
        divider.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Setting a colour also makes the notch visible.
     */
    fun changeNotchColor(color: Int) {
        notch.setBackgroundColor(color)
        showNotch(true)
    }

    fun showNotch(show: Boolean) {
        notch.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** A null color gives the card its own background back. */
    fun changeBackgroundColor(color: Int?) {
        // A colour int replaces the drawable background with a flat colour.
        if (color == null) setBackgroundResource(R.drawable.iti_container_card_background) else setBackgroundColor(color)
    }

    fun setHasBorder(hasBorder: Boolean) {
        this.hasBorder = hasBorder
        applyBorder()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        applyBorder()
    }

    /**
     * Border state kept so that each setter can rebuild the whole background.
     */
    private var hasBorder = false
    private var borderColor = 0
    private var cardColor: Int? = null

    /**
     * Nothing happens until setCardColor has given a colour, so setHasBorder and setBorderColor
     * only take effect after it. The stroke is one dp cut down to whole pixels and at least 1 px:
     * density 2.75 gives 2 px, density 0.75 gives 1 px.
     */
    private fun applyBorder() {
        val color = cardColor ?: return
        background = android.graphics.drawable.GradientDrawable().apply {
            setColor(color)
            if (hasBorder) setStroke((resources.displayMetrics.density).toInt().coerceAtLeast(1), borderColor)
        }
    }

    fun setContentBackgroundColor(color: Int) {
        content.setBackgroundColor(color)
    }

    fun setCardColor(color: Int) {
        cardColor = color
        applyBorder()
    }

    /** Replaces the card's content with [view]. */
    fun setContent(view: View) {
        content.removeAllViews()
        content.addView(view)
    }

    private var expandable = true

    /** An expandable card shows or hides its content when tapped; a fixed one always shows it. */
    fun setExpandable(expandable: Boolean) {
        this.expandable = expandable
        // Content is made visible again on each call, so a card left collapsed opens when it is
        // made fixed.
        content.visibility = View.VISIBLE
        // Each tap flips the content between visible and gone.
        if (expandable) setOnClickListener { content.visibility = if (content.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        else setOnClickListener(null)
    }

    /** A disabled content takes no input (its views stay visible); refreshView redraws the card. */
    var isContentEnabled: Boolean = true
        set(value) {
            field = value
            content.isEnabled = value
            // Only the direct children present now are changed; views added later keep their own
            // enabled state.
            for (i in 0 until content.childCount) content.getChildAt(i).isEnabled = value
        }

    fun setShadowEnabled(enabled: Boolean) {
        // 4 dp in pixels: density 3 gives 12 px of elevation; disabled gives none.
        elevation = if (enabled) SHADOW_DP * resources.displayMetrics.density else 0f
    }

    private companion object {
        const val SHADOW_DP = 4
    }
}
