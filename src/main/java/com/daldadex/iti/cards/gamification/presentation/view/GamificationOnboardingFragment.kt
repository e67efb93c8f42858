/*
 * Shows a three-page onboarding flow. Each page pairs a title read from the fragment arguments
 * with a fixed illustration. prepareView wires the template's callbacks, gives it the pages and a
 * single-action last-page button, then sets the first indicator description. Page changes update
 * the dot indicators and report forward or backward moves to the tracker, with currentPage holding
 * the previous index. The primary action pops the back stack, tracks, resets the onboarding view
 * model's local data and asks the shared limit view model to fetch again, while back and close
 * finish the host activity.
 */
package com.daldadex.iti.cards.gamification.presentation.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.daldadex.ids.components.IdsTemplateOnboarding
import com.daldadex.ids.components.dotIndicator.IdsDotIndicator
import com.daldadex.ids.components.onboarding.LastPageButtonType
import com.daldadex.ids.components.onboarding.OnboardingData
import com.daldadex.ids.components.onboarding.OnboardingPageData
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.core.BaseFragment
import com.daldadex.iti.cards.gamification.core.di.CustomKoinComponent
import com.daldadex.iti.cards.gamification.databinding.FragmentGamificationOnboardingBinding
import com.daldadex.iti.cards.gamification.presentation.navigation.GamificationLimitNavigator
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationOnboardingTracker
import com.daldadex.iti.cards.gamification.presentation.viewmodel.GamificationLimitViewModel
import com.daldadex.iti.cards.gamification.presentation.viewmodel.GamificationOnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class GamificationOnboardingFragment : BaseFragment<FragmentGamificationOnboardingBinding>(R.layout.fragment_gamification_onboarding), CustomKoinComponent {
    override val binder = FragmentGamificationOnboardingBinding::bind

    private val viewModel: GamificationOnboardingViewModel by viewModel()
    /**
     * Scoped to the host activity through sharedViewModel, so the fetch started in
     * executePrimaryAction runs on the same instance that other fragments of that activity get
     * with sharedViewModel.
     */
    private val limitViewModel: GamificationLimitViewModel by sharedViewModel()
    private val tracker: GamificationOnboardingTracker by inject()
    /**
     * The navigator is resolved with this fragment passed as its injection parameter.
     */
    private val navigator: GamificationLimitNavigator by inject {
        parametersOf(this)
    }

    /**
     * Index of the page last reported by onPageChanged. It starts at 0, the first page, and
     * onPageChanged compares it with the new index to decide which tracking call to make.
     */
    private var currentPage = 0

    /**
     * A missing arguments bundle or key gives an empty title instead of failing. The value is read
     * lazily, so arguments are only looked up on first use in prepareView.
     */
    private val first by lazy {
        arguments?.getString(FIRST) ?: ""
    }
    private val second by lazy {
        arguments?.getString(SECOND) ?: ""
    }
    private val third by lazy {
        arguments?.getString(THIRD) ?: ""
    }
    /**
     * Looks up both indicator views in the current view on each access. Either may be null, and
     * null entries are skipped when descriptions are set.
     */
    private val indicator get() = run {
        listOf(
            binding?.onboarding?.findViewById<IdsDotIndicator>(R.id.onLightIndicator),
            binding?.onboarding?.findViewById<IdsDotIndicator>(R.id.onDarkIndicator)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareView()
    }

    /**
     * If the binding is null, this does nothing and returns null.
     */
    private fun prepareView(): FragmentGamificationOnboardingBinding? {
        return binding?.apply {
            onboarding.setStatusBarAnimationsEnabled(false)

            val pages = listOf(
                OnboardingPageData(
                    title = first,
                    imageRes = R.attr.ids_illustration_hero_objectCardLimitReached_onDark
                ),
                OnboardingPageData(
                    title = second,
                    imageRes = R.attr.ids_illustration_hero_peopleCoinHand_onLight
                ),
                OnboardingPageData(
                    title = third,
                    imageRes = R.attr.ids_illustration_hero_peopleHappy_onLight
                )
            )

            onboarding.setActions()
            onboarding.applyOnboardingData(pages)
            // Called with the default page 0, which matches the initial value of currentPage.
            updateIndicators()
        }
    }

    private fun IdsTemplateOnboarding.setActions() {
        setPrimaryAction { executePrimaryAction() }
        setOnPageChangedAction { onPageChanged(it) }
        setOnBackAction { returnBackAction() }
        setOnCloseAction { returnToHome() }
    }

    private fun IdsTemplateOnboarding.applyOnboardingData(pages: List<OnboardingPageData>) {
        val buttonType = LastPageButtonType.SingleAction(resources.getString(
            R.string.cards_gamification_know_missions_button
        ))

        setOnboardingData(OnboardingData(pages, buttonType))
    }

    // Announces the selected page (1-based) on both dot indicators for accessibility
    private fun updateIndicators(page: Int = 0) {
        indicator.forEach { indicator ->
            indicator?.setIndicatorContentDescription(getString(
                R.string.cards_gamification_selected_dot,
                (page + 1).toString()
            ))
        }
    }

    /**
     * The tracked index is currentPage as of the last page change, not a value passed in by the
     * template.
     */
    private fun executePrimaryAction() {
        navigator.popBackStack()
        tracker.trackOnboardingLast(pageIndex = currentPage)
        viewModel.resetLocalData()
        limitViewModel.fetchGamificationLimit()
    }

    private fun returnToHome() {
        requireActivity().finish()
    }

    private fun returnBackAction() {
        tracker.trackOnboardingBack(pageIndex = 0)
        requireActivity().finish()
    }

    private fun onPageChanged(currentIndex: Int) {
        updateIndicators(currentIndex)

        when {
            // For example, moving from page 0 to page 1 tracks continue with index 0, the page
            // being left, and moving from page 2 to page 1 tracks back with index 2. The same
            // index tracks nothing.
            currentPage < currentIndex -> tracker.trackOnboardingContinue(pageIndex = currentPage)
            currentPage > currentIndex -> tracker.trackOnboardingBack(pageIndex = currentPage)
        }

        // This is assigned after tracking so that the comparison above still sees the previous
        // page.
        currentPage = currentIndex
    }

    companion object {
        private const val FIRST = "FIRST"
        private const val SECOND = "SECOND"
        private const val THIRD = "THIRD"

        /**
         * Builds the bundle that first, second and third read lazily. The keys are private to the
         * companion, so callers outside the class pass the titles through this method.
         */
        fun createArguments(first: String, second: String, third: String): Bundle {
            val bundle = bundleOf(
                FIRST to first,
                SECOND to second,
                THIRD to third
            )
            return bundle
        }
    }
}
