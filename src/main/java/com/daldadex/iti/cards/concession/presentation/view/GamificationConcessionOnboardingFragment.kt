/*
 * Shows a three-page onboarding in the design system's onboarding template, with page titles taken
 * from an OnboardVO in the fragment arguments. After the view is created, setupOnboarding
 * registers the template's callbacks and hands it the pages. Each page change refreshes the dot
 * indicators' content description and reports forward or backward moves to the tracker, using
 * currentPage as the previous position. The primary action marks onboarding complete through the
 * view model and then opens GamificationConcessionActivity with FLAG_ACTIVITY_CLEAR_TOP. Close and
 * back both finish the host activity.
 */
package com.daldadex.iti.cards.concession.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.daldadex.ids.components.IdsTemplateOnboarding
import com.daldadex.ids.components.dotIndicator.IdsDotIndicator
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.onboarding.LastPageButtonType
import com.daldadex.ids.components.onboarding.OnboardingData
import com.daldadex.ids.components.onboarding.OnboardingPageData
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.core.BaseFragment
import com.daldadex.iti.cards.concession.core.di.CustomKoinComponent
import com.daldadex.iti.cards.concession.databinding.FragmentGamificationConcessionOnboardingBinding
import com.daldadex.iti.cards.concession.presentation.tracker.GamificationConcessionOnboardingTracker
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionOnboardingViewModel
import com.daldadex.iti.cards.concession.presentation.vo.OnboardVO
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class GamificationConcessionOnboardingFragment :
    BaseFragment<FragmentGamificationConcessionOnboardingBinding>(
        R.layout.fragment_gamification_concession_onboarding
    ), CustomKoinComponent {

    override val binder = FragmentGamificationConcessionOnboardingBinding::bind
    /**
     * Read lazily on first use; the !! throws if the arguments are missing or hold no OnboardVO
     * under ONBOARDING_VO_KEY, so arguments should come from createArguments.
     */
    private val onboardData by lazy { arguments?.getParcelable<OnboardVO>(ONBOARDING_VO_KEY)!! }
    private val viewModel: GamificationConcessionOnboardingViewModel by viewModel()
    private val tracker: GamificationConcessionOnboardingTracker by inject()
    /**
     * Resolved from the current view on each access; an entry is null when the view is absent, and
     * updateIndicators skips it.
     */
    private val indicators get() = run {
        listOf(
            binding?.onboarding?.findViewById<IdsDotIndicator>(R.id.onLightIndicator),
            binding?.onboarding?.findViewById<IdsDotIndicator>(R.id.onDarkIndicator)
        )
    }

    /**
     * Last page passed to onPageChanged; it starts at 0 and is compared with the new page to tell
     * forward moves from backward ones.
     */
    private var currentPage: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOnboarding()
    }

    private fun setupOnboarding(): FragmentGamificationConcessionOnboardingBinding? = binding?.apply {
        onboarding.apply {
            setStatusBarAnimationsEnabled(false)

            // List order sets the page index seen by onPageChanged: 0 shows firstTitle, 1 shows
            // secondTitle and 2 shows thirdTitle.
            val onboardingPageData = listOf(
                OnboardingPageData(
                    title = onboardData.firstTitle,
                    imageRes = R.attr.ids_illustration_hero_peopleRunner_onDark,
                ),
                OnboardingPageData(
                    title = onboardData.secondTitle,
                    imageRes = R.attr.ids_illustration_hero_peopleHappy_onLight,
                ),
                OnboardingPageData(
                    title = onboardData.thirdTitle,
                    imageRes = R.attr.ids_illustration_hero_peopleHoldingCoin_onLight,
                ),
            )

            setActions(this)
            applyOnboardingData(this, onboardingPageData)

            findViewById<View>(R.id.onDarkBackButton).hide()
        }
    }

    private fun setActions(onboarding: IdsTemplateOnboarding) {
        with(onboarding) {
            setPrimaryAction(::executePrimaryAction)
            setOnPageChangedAction(::onPageChanged)
            setOnBackAction(::returnBackAction)
            setOnCloseAction(::returnToHome)
        }
    }

    private fun applyOnboardingData(
        onboarding: IdsTemplateOnboarding,
        onboardingPageData: List<OnboardingPageData>,
    ) {
        // The last page gets one button, labelled with the
        // cards_gamification_check_missions_button string.
        onboarding.setOnboardingData(
            data = OnboardingData(
                pages = onboardingPageData,
                lastPageButtonType = LastPageButtonType.SingleAction(
                    title = onboarding.resources.getString(R.string.cards_gamification_check_missions_button),
                )
            )
        )
    }

    /**
     * Completion is requested even when the fragment is detached; a null context only skips
     * starting the activity.
     */
    private fun executePrimaryAction() {
        viewModel.completeOnboarding()
        val activity = context
        activity?.let {
            val intent = Intent(context, GamificationConcessionActivity::class.java)
            // If GamificationConcessionActivity is already in the task, the activities above it
            // are closed instead of a new copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.startActivity(intent)
        }
    }

    /**
     * Example: going from page 0 to 1 tracks a continue click for index 0, then the page view for
     * 1. Going back from 2 to 1 tracks a back click for index 2. An unchanged page tracks only the
     * page view.
     */
    private fun onPageChanged(page: Int) {
        updateIndicators(page)

        when {
            currentPage < page -> {
                tracker.trackContinueClick(index = currentPage)
            }
            currentPage > page -> {
                tracker.trackBackClick(index = currentPage)
            }
        }
        tracker.trackPageForIndex(page)
        currentPage = page
    }

    /**
     * Both indicators get the same description with a 1-based position, so index 1 puts "2" into
     * the string.
     */
    private fun updateIndicators(index: Int) {
        indicators.forEach {
            it?.setIndicatorContentDescription(
                getString(
                    R.string.cards_gamification_selected_dot,
                    "${index + 1}"
                )
            )
        }
    }

    private fun returnToHome() {
        activity?.finish()
    }

    /**
     * Back and close both end the host activity, and neither does anything while the fragment has
     * no activity.
     */
    private fun returnBackAction() {
        activity?.finish()
    }

    companion object {
        const val ONBOARDING_VO_KEY = "ONBOARD_VO"

        /**
         * Pairs the OnboardVO with ONBOARDING_VO_KEY, the key that onboardData reads back.
         */
        fun createArguments(onboardData: OnboardVO) = bundleOf(ONBOARDING_VO_KEY to onboardData)
    }
}
