/*
 * Drives the coach's ViewPager2: setupPagerPages must run first, as it records the page count,
 * sets an adapter that shows one CoachView per screen and registers a callback that keeps
 * currentPage in step with the pager, swipes included. The next and previous moves read that
 * tracked page to decide whether to animate or, on the last page, hand off to onLastPage.
 */
package br.com.daldadex.iti.coach.presentation.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.coach.domain.dto.ScreenDTO
import br.com.daldadex.iti.coach.domain.dto.toCoachInfo
import br.com.daldadex.iti.coach.extension.InfoAnimation
import br.com.daldadex.iti.coach.extension.animatePageChange
import br.com.daldadex.iti.coach.presentation.component.CoachView

class CoachViewPagerDelegateImpl : CoachViewPagerDelegate {

    /**
     * Set only by setupPagerPages; while it is 0, isLastPage never holds, since currentPage is
     * never -1.
     */
    private var pages: Int = 0

    override var currentPage: Int = 0
        private set

    override val pageCount: Int
        get() = currentPage + 1

    override fun isFirstPage(): Boolean = currentPage == 0

    /**
     * With three screens, pages is 3 and the last page is index 2.
     */
    override fun isLastPage(): Boolean = currentPage == pages - 1

    override fun ViewPager2.setupPagerPages(screens: List<ScreenDTO>, onPageChanged: (Int) -> Unit) {
        pages = screens.size
        adapter = CoachPagerAdapter(screens)
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                onPageChanged(position)
            }
        })
    }

    override fun ViewPager2.animateToNextPage(infoAnimation: InfoAnimation, onLastPage: () -> Unit) {
        if (isLastPage()) onLastPage() else animatePageChange(currentItem + 1, infoAnimation)
    }

    override fun ViewPager2.animateToPreviousPage(infoAnimation: InfoAnimation) {
        // On the first page this does nothing, so there is no wrap-around to the end.
        if (!isFirstPage()) animatePageChange(currentItem - 1, infoAnimation)
    }

    /** One CoachView a screen. */
    private class CoachPagerAdapter(
        private val screens: List<ScreenDTO>
    ) : RecyclerView.Adapter<CoachPagerAdapter.PageViewHolder>() {

        class PageViewHolder(val coachView: CoachView) : RecyclerView.ViewHolder(coachView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
            PageViewHolder(
                CoachView(parent.context).apply {
                    /**
                     * ViewPager2 requires its pages to fill it, so each CoachView is given
                     * match_parent in both directions.
                     */
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            )

        override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            holder.coachView.setCoachInfo(screens[position].toCoachInfo())
        }

        override fun getItemCount(): Int = screens.size
    }
}
