/*
 * Lets a ViewPager page listener be written by overriding only onPageSelected, because scroll and
 * state callbacks get empty default bodies.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.introduction

import androidx.viewpager.widget.ViewPager

interface MyGoalsPageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

}
