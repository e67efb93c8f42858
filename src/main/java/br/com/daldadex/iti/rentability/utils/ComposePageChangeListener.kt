package br.com.daldadex.iti.rentability.utils

import androidx.viewpager.widget.ViewPager

/**
 * Default no-op bodies, so implementers override only the callbacks they need.
 */
interface ComposePageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
