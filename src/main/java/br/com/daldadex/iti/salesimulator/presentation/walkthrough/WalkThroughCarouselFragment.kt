/*
 * Shows a two-page onboarding carousel before the sale calculator, or goes straight to the
 * calculator when the view model says the walkthrough should not be shown. The onboarding
 * component's callbacks are wired to private handlers. Each handler reports an analytics event
 * through the view model. It then either finishes the activity or, for the primary action, marks
 * the walkthrough as seen and navigates on. currentPage is the only mutable state the handlers
 * share, and it is the page index that every tracking call reports.
 */
package br.com.daldadex.iti.salesimulator.presentation.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.salesimulator.R
import br.com.daldadex.iti.salesimulator.databinding.SalesimulatorFragmentWalkThroughIdlBinding
import br.com.daldadex.iti.salesimulator.extensions.applyStatusBarColor
import br.com.daldadex.iti.salesimulator.extensions.ctx
import br.com.daldadex.iti.salesimulator.extensions.finishActivity
import br.com.daldadex.iti.salesimulator.extensions.getWalkThroughViewModel
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import com.daldadex.ids.components.onboarding.LastPageButtonType
import com.daldadex.ids.components.onboarding.OnboardingData
import com.daldadex.ids.components.onboarding.OnboardingPageData

/**
 * A simple [Fragment] subclass.
 */
class WalkThroughCarouselFragment : BaseComponentCoreFragment() {

    private var binding: SalesimulatorFragmentWalkThroughIdlBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView has cleared
     * binding.
     */
    private val _binding get() = checkNotNull(binding)

    private val viewModel by lazy {
        getWalkThroughViewModel()
    }

    /**
     * Holds the index of the page last reported by the page-change callback; it starts at 0, the
     * first page.
     */
    private var currentPage = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SalesimulatorFragmentWalkThroughIdlBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the walkthrough is skipped, returning here means no page view is tracked and the
        // onboarding component is never configured.
        if (!viewModel.shouldShowWalkThrough()) {
            navigateToCalculator()
            return
        }

        // Records the first page's view up front, since currentPage starts at 0 and onPageChanged
        // only tracks a page that differs from it.
        viewModel.trackPageView(0)

        _binding.onboarding.run {
            setStatusBarAnimationsEnabled(true)
            setOnboardingData(buildOnboardingData())
            // onPageChanged runs before currentPage is reassigned, so inside it currentPage still
            // holds the previous page.
            setOnPageChangedAction {
                onPageChanged(it)
                currentPage = it
            }
            setPrimaryAction { onContinueClicked() }
            setOnBackAction { onBackClicked() }
            setOnCloseAction { onCloseClicked() }
        }
    }

    private fun onPageChanged(page: Int) {
        // Example: moving from page 0 to page 1 gives currentPage 0 and page 1, so page 1's view
        // is tracked and then the continue event for page 0.
        if (currentPage != page) {
            viewModel.trackPageView(page)
        }

        if (currentPage == 0) {
            viewModel.trackContinueButton(currentPage)
        }

    }

    private fun onCloseClicked() {
        viewModel.trackCloseButton(currentPage)
        finishActivity()
    }

    private fun onBackClicked() {
        viewModel.trackBackButton(currentPage)
        finishActivity()
    }

    private fun buildOnboardingData(): OnboardingData {
        val onboardingPages = listOf(
            OnboardingPageData(
                ctx().getString(R.string.salesimulator_carousel_title_pager_1),
                R.attr.ids_illustration_hero_objectRenegotiation_onDark
            ),
            OnboardingPageData(
                ctx().getString(R.string.salesimulator_carousel_title_pager_2),
                R.attr.ids_illustration_hero_peopleMoneyHand_onLight
            )
        )

        return OnboardingData(
            onboardingPages,
            LastPageButtonType.SingleAction(
                ctx().getString(R.string.salesimulator_carousel_button_text)
            )
        )
    }

    /**
     * On the last page currentPage is 1, so the view model reports the simulate event rather than
     * the continue event.
     */
    private fun onContinueClicked() {
        viewModel.trackContinueButton(currentPage)
        finishWalkThrough()
    }

    private fun finishWalkThrough() {
        viewModel.markWalkThroughSeen()
        navigateToCalculator()
    }

    private fun navigateToCalculator() {
        findNavController().navigate(
            R.id.salesimulator_action_walkthroughcarouselfragment_to_salesimulatorcalculatorfragment
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the status bar to white, because the onboarding component was allowed to animate
        // it.
        applyStatusBarColor(R.color.salesimulator_color_white, true)
        binding = null
    }

}
