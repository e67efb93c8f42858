/*
 * Gives empty defaults for the scroll callbacks, so implementers of this ViewPager listener need
 * only override onPageSelected.
 */
package com.elrerix.ititutorial.utils

import androidx.viewpager.widget.ViewPager

interface ComposePageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(position: Int) {}
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {}

}
