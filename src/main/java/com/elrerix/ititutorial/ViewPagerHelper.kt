/*
 * Keeps its own page index beside a ViewPager: next-page navigation pre-increments it, and
 * isLastPage compares index plus one with the adapter count, which is zero without an adapter.
 */
package com.elrerix.ititutorial

import androidx.viewpager.widget.ViewPager

internal class ViewPagerHelper(
    private var currentPage: Int,
    private val viewPager: ViewPager
) {
    fun navigateToNextPage() = viewPager.setCurrentItem(++currentPage, true)

    fun isLastPage() = currentPage + 1 == countPages()

    fun countPages() = viewPager.adapter?.count ?: 0

    fun setCurrentPage(position: Int) {
        currentPage = position
    }
}
