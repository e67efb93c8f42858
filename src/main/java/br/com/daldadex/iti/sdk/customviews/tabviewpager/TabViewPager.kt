/*
 * Both children are created in code and placed with one ConstraintSet. The tab strip spans the top
 * at its own height, and the pager fills the rest below it. Ids are generated because
 * ConstraintSet connects views only by id.
 */
package br.com.daldadex.iti.sdk.customviews.tabviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/** Tabs over their pages: a [TabLayout] pinned to the top and the [ViewPager] under it. */
class TabViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * generateViewId gives ids that do not collide, so several TabViewPagers on one screen keep
     * separate constraints.
     */
    val tabLayout = TabLayout(context).apply { id = View.generateViewId() }
    val viewPager = ViewPager(context).apply { id = View.generateViewId() }

    init {
        // MATCH_CONSTRAINT width means the width comes from the start and end connections below,
        // not from the params.
        addView(tabLayout, LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT))
        addView(viewPager, LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT))
        ConstraintSet().apply {
            // The clone must follow addView so the set knows both children; applyTo then overrides
            // their layout constraints.
            clone(this@TabViewPager)
            connect(tabLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(tabLayout.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(tabLayout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // With its top on the tab strip's bottom and its bottom on the parent, the pager's
            // height is whatever the tabs leave.
            connect(viewPager.id, ConstraintSet.TOP, tabLayout.id, ConstraintSet.BOTTOM)
            connect(viewPager.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(viewPager.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(viewPager.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            applyTo(this@TabViewPager)
        }
        // Tabs are built from the pager adapter's page titles and follow adapter changes, so the
        // adapter may be set after construction.
        tabLayout.setupWithViewPager(viewPager)
    }
}
