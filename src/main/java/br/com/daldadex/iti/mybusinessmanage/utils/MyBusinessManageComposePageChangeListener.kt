package br.com.daldadex.iti.mybusinessmanage.utils

import androidx.viewpager.widget.ViewPager

/**
 * These defaults leave only onPageScrollStateChanged for implementers to write.
 */
interface MyBusinessManageComposePageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // No action on page scroll.
    }

    override fun onPageSelected(position: Int) {
        // No action on page selected.
    }
}
