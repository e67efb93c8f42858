/*
 * Page change listener with empty scroll callbacks, so implementers need only supply
 * onPageSelected.
 */
package br.com.daldadex.iti.mybusiness.utils

import androidx.viewpager.widget.ViewPager

internal interface MyBusinessComposePageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
