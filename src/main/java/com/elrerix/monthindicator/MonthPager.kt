/*
 * Shows the month list in a ViewPager that the user cannot swipe: the owner moves pages through
 * setCurrentMonth and updateMonths, both backed by a single MonthPagerAdapter holding the months
 * and the selected position. onMeasure sizes the pager to its tallest page and, while
 * needConfigWidth is set, applies a negative page margin so neighbouring months show beside the
 * centred one. After initialize, each adapter data change moves accessibility focus to the
 * selected month's text.
 */
package com.elrerix.monthindicator

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import br.com.iti.monthindicator.R
import com.elrerix.core.extensions.isReduceMotionEnabled
import com.elrerix.core.extensions.requestAccessibilityFocus

internal class MonthPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val adapter = MonthPagerAdapter(context)
    /**
     * True only when initialize's first setCurrentMonth passes it; any later setCurrentMonth or
     * updateMonths clears it before the next measure.
     */
    private var needConfigWidth = true
    val months
        get() = adapter.months

    init {
        setupPager()
    }

    fun initialize(startStubMonths: List<Month>) {
        setAdapter(adapter)
        adapter.addMonths(startStubMonths)
        setCurrentMonth(1, false, true)

        // Registered after the first months are added, so it reacts to later changes.
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                val itemViewWithCurrentPosition = findViewWithTag<View>(adapter.selectedTag)
                val tvMonth = itemViewWithCurrentPosition?.findViewById<TextView>(R.id.tvMonth)
                tvMonth?.let { it.requestAccessibilityFocus() }
            }
        })
    }

    fun setCurrentMonth(position: Int, isSmoothScroll: Boolean = true, isNeedConfigWidth: Boolean = false) {
        this.needConfigWidth = isNeedConfigWidth
        adapter.selectMonth(position)
        // Reduce-motion forces an instant jump whatever isSmoothScroll says.
        if (context.isReduceMotionEnabled()) {
            setCurrentItem(position, false)
        } else {
            setCurrentItem(position, isSmoothScroll)
        }
    }

    fun updateMonths(months: MutableList<Month>, newSelectedPosition: Int) {
        needConfigWidth = false
        adapter.setMonths(months)
        setCurrentItem(newSelectedPosition, false)
        // A limit equal to the page count keeps every page attached, so the tag lookup can find
        // any of them.
        getAdapter()?.let { offscreenPageLimit = it.count }
    }

    fun setOnMonthClickListener(onMonthClickListener: (month: Month, position: Int) -> Unit) {
        adapter.setOnMonthClickListener(onMonthClickListener)
    }

    private fun setupPager() {
        clipChildren = false
        setFadingEdgeLength(0)
        disableTouch()
    }

    private fun disableTouch() {
        // Returning true consumes each event before onTouchEvent sees it.
        setOnTouchListener { _, _ -> true }
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        adapter?.let { offscreenPageLimit = it.count }
    }

    /**
     * Never intercepts, so child views get touches first.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        performClick()
        return false
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var maxHeight = 0
        var h: Int

        // Height is the tallest child. With no children, the height
        // is 0.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Unspecified height lets each page report its natural height.
            child.measure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    0, MeasureSpec.UNSPECIFIED
                )
            )

            h = child.measuredHeight
            if (h > maxHeight) {
                maxHeight = h
            }
        }

        val height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, height)

        if (needConfigWidth) {
            // Example: measured width 300 gives a margin of -200, so pages overlap by two thirds
            // of the width.
            pageMargin = (-measuredWidth / 1.5f).toInt()
        }
    }

    private companion object
}
