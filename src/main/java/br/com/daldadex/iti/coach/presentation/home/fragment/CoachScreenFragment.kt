/*
 * Runs a paged coach walkthrough: screens from the view model fill a ViewPager2, and each page
 * change updates the dot indicator, the previous button, the title colour and the accessibility
 * labels, and sends an analytics view event. The pager moves through the delegated
 * CoachViewPagerDelegate members, using one shared InfoAnimation. Close and finishing go to the
 * final screen, and a missing screen list sends the user home.
 */
package br.com.daldadex.iti.coach.presentation.home.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.coach.R
import br.com.daldadex.iti.coach.databinding.FragmentCoachScreenBinding
import br.com.daldadex.iti.coach.extension.InfoAnimation
import br.com.daldadex.iti.coach.extension.navigateSafely
import br.com.daldadex.iti.coach.extension.trackAction
import br.com.daldadex.iti.coach.extension.trackState
import br.com.daldadex.iti.coach.presentation.analytics.ScreensAnalytics
import br.com.daldadex.iti.coach.presentation.delegate.CoachViewPagerDelegate
import br.com.daldadex.iti.coach.presentation.delegate.CoachViewPagerDelegateImpl
import br.com.daldadex.iti.sdk.itiktxcore.extensions.changeTextColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setIdsAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setSafeClickListener
import com.daldadex.ids.components.IdsText
import org.koin.android.ext.android.inject

class CoachScreenFragment : BaseCoachScreenFragment<FragmentCoachScreenBinding>(), CoachViewPagerDelegate by CoachViewPagerDelegateImpl() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCoachScreenBinding =
        FragmentCoachScreenBinding.inflate(inflater, container, false)

    /**
     * Lazy because requireContext only works once the fragment is attached; the instance is built
     * on first use and reused by both the next and previous animations.
     */
    private val infoAnimation: InfoAnimation by lazy {
        val interpolator = AnimationUtils.loadInterpolator(requireContext(), R.anim.easing_in)
        InfoAnimation(duration = 500, interpolator = interpolator)
    }

    override fun setupPagination() {
        bindPagination()
    }

    override fun setupAccessibility() {
        binding?.run {
            // Tells accessibility services to read the close button as a button, taking its image
            // and text from the indicator and title child views.
            button?.setIdsAccessibility(
                semantic = "android.widget.Button",
                imageId = R.id.ids_indicator,
                textId = R.id.tv_title,
                actionId = 16
            )
        }
    }

    override fun checkChangeColorArgument() {
        arguments?.apply {
            if (getBoolean(CHANGE_COLOR, false)) {
                // Removing the flag after reading it keeps a recreated fragment, which gets the
                // same arguments bundle back, from switching the background again.
                remove(CHANGE_COLOR)

                // When no callback is set, the flag is still removed and nothing else happens.
                brandBackgroundCallback?.changeToDarkBackground()
            }
        }
    }

    private val analytics: ScreensAnalytics by inject()

    override fun setupListeners() {
        binding?.run {
            button.setOnClickListener {
                // The event records the page the user closed from, before navigation leaves this
                // screen.
                trackAction(analytics.closeClickEvent(currentPage))
                navigateToFinalScreen()
            }
            btNext.setSafeClickListener {
                trackAction(analytics.nextClickEvent(currentPage))
                // The block passed here opens the final screen, so the next button also finishes
                // the walkthrough, which refreshAccessibilityLabels announces on the last page.
                viewPagerCoach.animateToNextPage(infoAnimation) {
                    navigateToFinalScreen()
                }
            }
            btPrevious.setSafeClickListener {
                trackAction(analytics.previousClickEvent(currentPage))
                viewPagerCoach.animateToPreviousPage(infoAnimation)
            }
        }
    }

    private fun bindPagination() {
        binding?.run {
            // A null list goes to goToHome, but an empty list still binds, with an indicator
            // length of 0.
            viewModel.getCoachScreens()?.let { screens ->
                val numberOfPage = screens.size
                indicator.setLength(numberOfPage)

                // This block runs on each page change, so every step below follows the newly shown
                // page.
                viewPagerCoach.setupPagerPages(screens) { page ->
                    indicator.setSelectedIndex(page)
                    btPrevious.isEnabled = !isFirstPage()

                    // The view holder for the page may not be bound yet, so the colour change is
                    // skipped when the title is not found.
                    findTitleTextView(viewPagerCoach, page)?.let {
                        it.changeTextColor()
                    }

                    refreshAccessibilityLabels()

                    trackState(analytics.screenViewEvent(currentPage))
                }
            } ?: run {
                goToHome()
            }
        }
    }

    /**
     * Shared by the close button and the finishing path of the next button.
     */
    private fun navigateToFinalScreen() = findNavController().navigateSafely(R.id.action_coachScreenFragment_to_coachFinalScreenFragment)

    private fun refreshAccessibilityLabels() {
        binding?.run {
            // The two format arguments are pageCount and the indicator length, for example "2" and
            // "4".
            indicator.setIndicatorContentDescription(
                getString(
                    R.string.coach_accessibility_dots_indicator_pagination,
                    pageCount.toString(), indicator.getLength().toString()
                )
            )
            btNext.contentDescription =
                if (isLastPage()) getString(R.string.coach_accessibility_finish_button)
                else getString(R.string.coach_accessibility_dots_next_page)
        }
    }

    // ViewPager2 hosts its pages in an internal RecyclerView as its first child.
    private fun findTitleTextView(viewPager: ViewPager2, page: Int): IdsText? {
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView
        // Returns null when the RecyclerView or that adapter position has no bound holder yet.
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(page)
        return viewHolder?.itemView?.findViewById(R.id.tv_title)
    }

    companion object {
        /**
         * Argument key that is read once and then removed in checkChangeColorArgument.
         */
        private const val CHANGE_COLOR = "change_color"
    }
}
