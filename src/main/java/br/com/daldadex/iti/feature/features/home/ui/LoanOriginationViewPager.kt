/*
 * Provides a ViewPager whose user swiping can be switched off at runtime. While disabled, it
 * neither handles nor intercepts touches, so drags do not change pages and children still get
 * their events. Code that sets the page directly is not affected.
 */
package br.com.daldadex.iti.feature.features.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

open class LoanOriginationViewPager : ViewPager {

    /**
     * Defaults to true, so the pager behaves like a plain ViewPager until disabled.
     */
    private var pageScrollEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!pageScrollEnabled) {
            false
        } else super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (pageScrollEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    fun setPageScrollEnabled(isPageScrollEnabled: Boolean) {
        pageScrollEnabled = isPageScrollEnabled
    }

}
