/*
 * Shows the limit booster follow-up from the activity-scoped view model. It tracks the page, swaps
 * a loading shimmer with the content, and renders each LimitBoosterVO into the header, level,
 * progress and a rebuilt list of mission cards. Data loads only when the shared model has no value
 * yet, so coming back to this screen reuses it. When the how-it-works block has content, a header
 * icon tracks the action and navigates to the how-it-works screen, which reads the same model.
 */
package br.com.daldadex.feature.cards.limitbooster.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.daldadex.feature.cards.limitbooster.CardsLimitBoosterConfiguration
import br.com.daldadex.feature.cards.limitbooster.R
import br.com.daldadex.feature.cards.limitbooster.analytics.tracker.LimitBoosterTracker
import br.com.daldadex.feature.cards.limitbooster.databinding.ClbFragmentLimitBoosterFollowUpBinding
import br.com.daldadex.feature.cards.limitbooster.model.vo.LimitBoosterVO
import br.com.daldadex.feature.cards.limitbooster.view.component.MissionCard
import br.com.daldadex.feature.cards.limitbooster.view.viewModel.LimitBoosterFollowUpViewModel
import com.daldadex.ids.components.extension.setVisible
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The limit booster follow-up: the active level, its mission's tasks and the information block.
 */
internal class LimitBoosterFollowUpFragment : Fragment(), KoinComponent {

    /**
     * inject resolves dependencies from the feature's own Koin application instead of a global
     * one.
     */
    override fun getKoin(): Koin = CardsLimitBoosterConfiguration.koinApplication.koin

    /**
     * Scoped to the activity, so the how-it-works fragment reads the same loaded data.
     */
    private val viewModel: LimitBoosterFollowUpViewModel by sharedViewModel()
    private val tracker: LimitBoosterTracker by inject()

    private var _binding: ClbFragmentLimitBoosterFollowUpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ClbFragmentLimitBoosterFollowUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackPage(R.string.limit_booster_analytics_page_follow_up)
        binding.navigationHeader.setOnBackClick { requireActivity().finish() }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loadingShimmer.root.setVisible(loading)
            binding.nestedScrollView.setVisible(!loading)
        }
        viewModel.limitBooster.observe(viewLifecycleOwner, ::showLimitBooster)
        // Skips reloading when the shared model already holds data, as after returning from
        // how-it-works.
        if (viewModel.limitBooster.value == null) {
            viewModel.loadLimitBooster()
        }
    }

    private fun showLimitBooster(vo: LimitBoosterVO) = with(binding) {
        navigationHeader.setTitleSmall(vo.screenTitle)
        // Joins the two titles with a newline; an empty title still contributes its line break.
        descriptionText.text = listOf(vo.firstTitle, vo.secondTitle).joinToString("\n")
        gameIcon.setIcon(vo.gameIcon)
        gameNameText.text = vo.gameName
        gameLevelText.text = vo.gameLevel
        gameLevelDueDateText.text = vo.gameLevelDescription
        gameLevelProgressText.text = vo.gameLevelProgress
        progressBar.progress = vo.gameLevelPercentageProgress
        // Each new value rebuilds the list, and without this clear a second emission would append
        // a duplicate set of cards.
        gameMissionContainer.removeAllViews()
        vo.missionsList.forEachIndexed { index, mission ->
            gameMissionContainer.addView(MissionCard(requireContext()).apply {
                image = ContextCompat.getDrawable(context, mission.image)
                firstText = mission.description
                secondText = mission.remainingValueText
                thirdText = mission.remainingValue
                // The pair is the status label and its filled flag.
                tag = mission.status.description to mission.status.filled
                // Only the last card hides its divider; with three missions, indices 0 and 1 show
                // it.
                dividerVisibility = index < vo.missionsList.lastIndex
            })
        }
        informationImage.setImageResource(vo.informationImage)
        informationText.text = vo.informationText
        if (vo.howItWorks.hasDto) {
            navigationHeader.setFirstIcon(getString(R.string.limit_booster_how_it_works_icon))
            navigationHeader.setFirstIconClick {
                tracker.trackAction(R.string.limit_booster_analytics_action_how_it_works)
                findNavController().navigate(R.id.action_limitBoosterFollowUp_to_limitBoosterHowItWorks)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed views are not held while the fragment waits on the
        // back stack.
        _binding = null
    }
}
