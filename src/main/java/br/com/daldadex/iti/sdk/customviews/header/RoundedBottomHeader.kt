/*
 * Wraps a simple header, a content frame, a rounded bottom image and a filler view inflated from
 * one layout. Callers place content through setFrameLayoutView and size the rounded part in one of
 * two ways. setViewHeight gives it a fixed height. setViewWeight lets it share the free space with
 * the filler. Each sizing call replaces the layout params, so the last one wins.
 */
package br.com.daldadex.iti.sdk.customviews.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPixel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

class RoundedBottomHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val roundedBottom by lazy { findViewById<ImageView>(R.id.ivRoundedBottom) }
    private val viewWeight by lazy { findViewById<View>(R.id.viewWeight) }
    private val container by lazy { findViewById<FrameLayout>(R.id.fmContainer) }
    private val header by lazy { findViewById<HeaderSimpleView>(R.id.headerSimpleViewRounded) }

    init {
        inflate(context, R.layout.rounded_bottom_header, this)
    }

    fun setFrameLayoutView(view: View) {
        // Each call adds another child, and earlier views stay in place.
        container.addView(view)
        container.show()
    }

    /**
     * Set a fixed height for the rounded bottom view
     * @param height - Height value in DP
     */
    fun setViewHeight(height: Int) {
        // Converts dp to pixels, for example 48 becomes 48 dp tall, with zero weight.
        roundedBottom.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height.dpToPixel(), 0f)
        // Setting the filler to zero height and zero weight makes it take no space, so only the
        // fixed height counts.
        viewWeight.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 0f)
    }

    /**
     * Set focus on back button
     */
    fun setHeadersButtonBackFocus() {
        header.backButton.apply {
            // Clears any existing accessibility focus on the back button before requesting it
            // again.
            performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
            focusForAccessibility()
        }
    }

    /**
     * Set weight for dynamic height
     * @param weight weight of the filler view
     */
    fun setViewWeight (weight: Float) {
        // Both views get zero height with weights, so the free space is split by weight; with a
        // weight of 3, the rounded view gets one quarter and the filler three quarters.
        roundedBottom.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f)
        viewWeight.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, weight)
    }
}
