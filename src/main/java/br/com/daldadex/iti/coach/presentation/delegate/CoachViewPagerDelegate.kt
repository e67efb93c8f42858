package br.com.daldadex.iti.coach.presentation.delegate

import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.coach.domain.dto.ScreenDTO
import br.com.daldadex.iti.coach.extension.InfoAnimation

/**
 * Runs the coach's pager: its pages, the page shown and the animated moves between pages.
 */
interface CoachViewPagerDelegate {
    /** The index of the page shown, from 0. */
    val currentPage: Int

    /** The number of the page shown, from 1, as the reader says it. */
    val pageCount: Int

    fun isFirstPage(): Boolean

    fun isLastPage(): Boolean

    fun ViewPager2.setupPagerPages(screens: List<ScreenDTO>, onPageChanged: (Int) -> Unit)

    /** Moves to the next page, or runs [onLastPage] when the last page is shown. */
    fun ViewPager2.animateToNextPage(infoAnimation: InfoAnimation, onLastPage: () -> Unit)

    fun ViewPager2.animateToPreviousPage(infoAnimation: InfoAnimation)
}
