package br.com.daldadex.iti.rentability.utils

import androidx.viewpager.widget.ViewPager

/**
 * Default no-op bodies leave only onPageScrollStateChanged for implementers to supply.
 */
interface ComposePageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    override fun onPageSelected(position: Int) {}
}
