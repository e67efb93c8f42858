/*
 * Provides a vertical layout with one banner view per item that can be expanded to show every
 * banner or collapsed to show only the first. setBannerGroupItems rebuilds the child views and
 * bannerItems together, so both keep the same order. expand and collapse start a delayed
 * transition first, then change visibility, then notify the matching listener. isExpanded starts
 * true and only those two methods change it.
 */
package com.daldadex.ids.components.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.daldadex.ids.components.banner.item.IdsBannerGroupItem
import com.daldadex.ids.components.transition.CreateTransition.createTransition
import com.daldadex.ids.components.transition.TransitionElementByType
import com.daldadex.ids.components.transition.TransitionType

/**
 * A group of banners: expanded it lists them all, collapsed only the first one shows. The change
 * is animated with the IDS banner transitions.
 */
class IdsBannerGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Matches the child views in the same order. Index 0 is the banner that stays visible when
     * collapsed.
     */
    private val bannerItems = mutableListOf<IdsBannerItem>()
    private var onExpanded: (() -> Unit)? = null
    private var onCollapsed: (() -> Unit)? = null

    var isExpanded: Boolean = true
        private set

    init {
        orientation = VERTICAL
    }

    fun setBannerGroupItems(items: List<IdsBannerGroupItem>) {
        removeAllViews()
        bannerItems.clear()
        items.forEach { item ->
            val view = IdsBannerItem(context, defStyleRes = item.order).apply { setBannerGroupItemInfo(item) }
            bannerItems += view
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        // Rebuilding keeps the current state: if the group is collapsed, only the new first banner
        // shows.
        applyExpanded()
    }

    fun setItemBackgroundImage(id: String, drawable: Drawable?) {
        // An unknown id is ignored. If ids repeat, only the first matching banner is updated.
        bannerItems.firstOrNull { it.itemId == id }?.setBackgroundImage(drawable)
    }

    fun setItemIllustration(id: String, drawable: Drawable?) {
        bannerItems.firstOrNull { it.itemId == id }?.setIllustration(drawable)
    }

    fun setOnExpandedListener(listener: () -> Unit) {
        onExpanded = listener
    }

    fun setOnCollapsedListener(listener: () -> Unit) {
        onCollapsed = listener
    }

    fun expand() {
        // The early return keeps repeated calls from re-running the transition or notifying the
        // listener twice.
        if (isExpanded) return
        // beginDelayedTransition must run before the visibility changes. It records the current
        // layout, and the changes made after it in the same frame are what get animated.
        beginTransition(TransitionType.Expand)
        isExpanded = true
        applyExpanded()
        onExpanded?.invoke()
    }

    fun collapse() {
        if (!isExpanded) return
        beginTransition(TransitionType.Collapse)
        isExpanded = false
        applyExpanded()
        onCollapsed?.invoke()
    }

    private fun applyExpanded() {
        // For example, three banners collapsed gives index 0 VISIBLE and indexes 1 and 2 GONE.
        bannerItems.forEachIndexed { index, item -> item.visibility = if (isExpanded || index == 0) VISIBLE else GONE }
    }

    private fun beginTransition(type: TransitionType) {
        val transitions = TransitionSet()
        bannerItems.forEachIndexed { index, item ->
            transitions.addTransition(item.createTransition(type, positionOf(type, index)))
        }
        TransitionManager.beginDelayedTransition(this, transitions)
    }

    private fun positionOf(type: TransitionType, index: Int): TransitionElementByType {
        // Branch order matters. With one banner, last is 0 and the 0 branch wins, giving the First
        // transition. Others transitions appear only from three banners on, such as index 1 of 3.
        val last = bannerItems.lastIndex
        return when (type) {
            TransitionType.Expand -> when (index) {
                0 -> TransitionElementByType.ExpandTransitionElementByType.ExpandFirstTransition
                last -> TransitionElementByType.ExpandTransitionElementByType.ExpandLastTransition
                else -> TransitionElementByType.ExpandTransitionElementByType.ExpandOthersTransition(index)
            }
            TransitionType.Collapse -> when (index) {
                0 -> TransitionElementByType.CollapseTransitionElementByType.CollapseFirstTransition
                last -> TransitionElementByType.CollapseTransitionElementByType.CollapseLastTransition
                else -> TransitionElementByType.CollapseTransitionElementByType.CollapseOthersTransition(index)
            }
        }
    }
}
