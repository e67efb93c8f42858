/*
 * Styles carousel pages as the ViewPager scrolls. Each page is shifted toward the centre by a
 * margin computed once from the screen width. While accessibility is off, the page at rest in the
 * centre is enlarged and highlighted, and all others are shrunk and greyed. With accessibility on,
 * only the shift is applied and styling is left to the handler.
 */
package com.daldadex.iti.features.pixkey.ui.customviews.infinitecarousel

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.dpToPx
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.features.pixkey.R
import kotlin.properties.Delegates

private const val UNSELECTED_ITEM_SCALE_VALUE = 0.8f
private const val SELECTED_ITEM_SCALE_VALUE = 0.9f
/**
 * 0.9 minus 0.8 is 0.1, so the selected scale below is 1.0 and the unselected one is 0.8.
 */
private const val SCALE_VALUE_RANGE = SELECTED_ITEM_SCALE_VALUE - UNSELECTED_ITEM_SCALE_VALUE

class InfiniteCarouselTransformationPage(private val context: Context) : ViewPager.PageTransformer {
    /**
     * Set once in init from the display width; later width changes are not picked up.
     */
    private var currentItemHorizontalMarginPx: Float by Delegates.notNull()

    init {
        currentItemHorizontalMarginPx = computeHorizontalMarginPx()
    }

    override fun transformPage(
        page: View,
        position: Float
    ) {
        // Position is the page's offset in page widths, so a neighbour at 1 moves left by the
        // whole margin and one at -1 moves right by it.
        page.translationX = (-currentItemHorizontalMarginPx * position)
        if (!page.context.isAccessibilityEnabled()) {
            // This is an exact comparison: mid-swipe positions are fractional, so every page takes
            // the unselected style until one settles at 0.
            if (position == 0f) {
                applySelectedStyle(page)
            } else {
                applyUnselectedStyle(page)
            }
        }
    }

    private fun applySelectedStyle(page: View) {
        val background: ConstraintLayout = page.findViewById(R.id.clItemContainer)
        val tvName: TextView = page.findViewById(R.id.tvName)
        val container: ConstraintLayout = page.findViewById(R.id.clContainer)
        val icon: TextViewIcon = page.findViewById(R.id.ivIcon)

        page.scaleX = SELECTED_ITEM_SCALE_VALUE + SCALE_VALUE_RANGE
        page.scaleY = SELECTED_ITEM_SCALE_VALUE + SCALE_VALUE_RANGE

        container.setPadding(0, 45, 0, 0)
        tvName.typeface = ResourcesCompat.getFont(page.context, R.font.itau_text_bold)
        tvName.isEnabled = true
        background.isEnabled = true
        background.elevation = 0.0F
        icon.setTextColor(ContextCompat.getColor(context, R.color.white_FFFFFF))
        // Focus moves to the centred item each time it gets the selected style.
        background.requestFocus()
    }

    private fun applyUnselectedStyle(page: View) {
        val background: ConstraintLayout = page.findViewById(R.id.clItemContainer)
        val tvName: TextView = page.findViewById(R.id.tvName)
        val icon: TextViewIcon = page.findViewById(R.id.ivIcon)
        val container: ConstraintLayout = page.findViewById(R.id.clContainer)

        container.setPadding(0, 0, 0, 0)
        page.scaleX = SELECTED_ITEM_SCALE_VALUE - SCALE_VALUE_RANGE
        page.scaleY = SELECTED_ITEM_SCALE_VALUE - SCALE_VALUE_RANGE
        tvName.typeface = ResourcesCompat.getFont(page.context, R.font.itau_text_regular)
        tvName.isEnabled = false
        // Unselected items are raised by the default_size_10_dp dimension, while the selected item
        // has zero elevation.
        background.elevation =
            context.resources.getDimension(R.dimen.default_size_10_dp)
        background.isEnabled = false
        icon.setTextColor(ContextCompat.getColor(context, R.color.grey_light_B9B9B9))
    }

    private fun computeHorizontalMarginPx(): Float {
        val displayMetrics = context.resources.displayMetrics
        // Screen width minus 64 dp and minus twice 10 dp, both converted by dpToPx; the result is
        // the shift applied per unit of page position.
        val size = (
                displayMetrics.widthPixels.toFloat() - 64.dpToPx()
            ) - (2 * 10.dpToPx())
        return size
    }

    companion object
}
