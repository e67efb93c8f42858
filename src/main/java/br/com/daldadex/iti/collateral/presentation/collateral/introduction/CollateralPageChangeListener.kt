package br.com.daldadex.iti.collateral.presentation.collateral.introduction

import androidx.viewpager.widget.ViewPager

/**
 * Only onPageSelected is left for implementers; scrolling callbacks do nothing.
 */
interface CollateralPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
    override fun onPageScrollStateChanged(state: Int) = Unit
}
