/*
 * Drives the game's home screen from the shared view model's two streams. View states toggle
 * loading, render the game or open an error screen whose retry fetches again. Navigation states
 * open the other screens through the navigator. The last game shown and the index of the visible
 * month are kept so that tab changes and a failed-game result can use them.
 */
package com.daldadex.iti.cards.gamification.presentation.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsTabGroup
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.core.BaseFragment
import com.daldadex.iti.cards.gamification.core.navigationstate.NavigationState
import com.daldadex.iti.cards.gamification.core.viewstate.ViewState
import com.daldadex.iti.cards.gamification.databinding.FragmentGamificationLimitBinding
import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType
import com.daldadex.iti.cards.gamification.presentation.adapters.MissionsAdapter
import com.daldadex.iti.cards.gamification.presentation.component.MissionCard
import com.daldadex.iti.cards.gamification.presentation.component.error.createErrorLauncher
import com.daldadex.iti.cards.gamification.presentation.component.error.launchDefaultError
import com.daldadex.iti.cards.gamification.presentation.component.error.launchInternetError
import com.daldadex.iti.cards.gamification.presentation.component.showMissionSheet
import com.daldadex.iti.cards.gamification.presentation.navigation.GamificationLimitNavigator
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationLimitTracker
import com.daldadex.iti.cards.gamification.presentation.viewmodel.GamificationLimitViewModel
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationLimitResponseVO
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The game's home: the level's progress, the missions of each month in tabs and the footer
 * links. It opens the onboarding, success, failed and end screens as the view model says.
 */
class GamificationLimitFragment :
    BaseFragment<FragmentGamificationLimitBinding>(R.layout.fragment_gamification_limit) {

    override val binder = FragmentGamificationLimitBinding::bind

    private val viewModel: GamificationLimitViewModel by sharedViewModel()
    private val tracker: GamificationLimitTracker by inject()
    private val navigator: GamificationLimitNavigator by inject { parametersOf(this) }
    /**
     * The error screen's retry calls fetchGamificationLimit, which sends a new run of view states
     * through onViewState.
     */
    private val errorLauncher = createErrorLauncher { viewModel.fetchGamificationLimit() }
    /**
     * The last successful response, read later by showMonth and the failed-game navigation.
     */
    private var game: GamificationLimitResponseVO? = null
    /**
     * The index of the month whose missions are listed; -1 means none has been shown yet.
     */
    private var shownMonth = -1

    /**
     * Mission cards ask the view model whether a card may animate for a key and statuses, and
     * report when that animation has finished.
     */
    private val animationsListener = object : MissionCard.AnimationsListener {
        override fun canAnimate(key: String, status: AchievementStatusType, state: AchievementStatusType) =
            viewModel.shouldShowMissionAnimation(key, status, state)

        override fun onAnimationFinished(key: String) = viewModel.markMissionAnimationShown(key)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.gamificationLimitHeader?.setOnBackClick { requireActivity().finish() }
        // Both collectors are launched in the fragment's own lifecycleScope, not the view's, and
        // each job is handed to addJob.
        lifecycleScope.launch { viewModel.viewState.collect { onViewState(it) } }.addJob()
        lifecycleScope.launch { viewModel.navigationState.collect { onNavigationState(it) } }.addJob()
    }

    private fun onViewState(state: ViewState<GamificationLimitResponseVO>) {
        // States that arrive after the view is destroyed are ignored.
        val binding = binding ?: return
        when (state) {
            ViewState.OnLoading -> {
                show(binding.limitGamificationLoading.root)
                hide(binding.gamificationNestedScrollView)
            }
            is ViewState.OnSuccess -> {
                hide(binding.limitGamificationLoading.root)
                show(binding.gamificationNestedScrollView)
                showGame(binding, state.data)
            }
            ViewState.OnError -> {
                tracker.trackErrorPage()
                launchDefaultError(errorLauncher)
            }
            ViewState.OnNetworkError -> {
                tracker.trackConnectionError()
                launchInternetError(errorLauncher)
            }
        }
    }

    private fun showGame(binding: FragmentGamificationLimitBinding, response: GamificationLimitResponseVO) {
        game = response
        val level = response.gameLevel
        tracker.trackPage(level.level)
        binding.gamificationLimitHeader.setTitleLarge(response.gameTitle)
        binding.sectionText.text = response.gameSubtitle
        binding.trophyTextMission.text = level.titleLevel
        binding.trophySubtextMission.text = level.objectiveLevel
        binding.missionsProgressStatus.text = level.progressTitle
        binding.missionProgressDescription.text = level.missionStatus
        binding.progressMissions.progress = level.percentageComplited.toInt()

        // Tabs are removed from the last index down, so removing one never shifts the tabs still
        // to be removed; with three tabs it removes 2, then 1, then 0. Without this, a second
        // success would add a duplicate set of tabs.
        binding.tabMounths.tabs.indices.reversed().forEach { binding.tabMounths.removeTab(it) }
        level.tabs.forEach { binding.tabMounths.addTab(IdsTabGroup.IdsTab(text = it)) }
        binding.tabMounths.onTabChangeListener = object : IdsTabGroup.OnTabChangeListener {
            override fun onTabChanged(v: IdsTabGroup?, index: Int) {
                // The group also reports the tab it selects by itself: only a change of month is tracked.
                if (index == shownMonth) return
                tracker.trackActionTab(index, level.level)
                showMonth(binding, index)
            }
        }
        // Every successful load starts on the first month, and shownMonth becomes 0.
        showMonth(binding, 0)

        binding.recyclerFooter.adapter = IdsActionListAdapter(response.footerList) { _, position ->
            if (position == 0) {
                tracker.trackHowItWorks(level.level)
                navigator.navigateToInformation()
            }
        }
    }

    private fun showMonth(binding: FragmentGamificationLimitBinding, index: Int) {
        // With no game loaded, or an index past the missions list, nothing changes and shownMonth
        // keeps its value.
        val month = game?.gameLevel?.missions?.getOrNull(index) ?: return
        shownMonth = index
        binding.recyclerMissions.adapter = MissionsAdapter(month.missionsItems, animationsListener) { _, mission ->
            tracker.trackMission(mission.order, game?.gameLevel?.level ?: 0, mission.missionType.name)
            viewModel.onMissionClicked(mission)
        }
    }

    private fun onNavigationState(state: NavigationState) {
        when (state) {
            // Empty is the idle state and does nothing.
            NavigationState.Empty -> Unit
            NavigationState.GoToEndgame -> navigator.navigateToEndgame()
            is NavigationState.GoToBottomSheet -> requireContext().showMissionSheet(state.mission)
            is NavigationState.GoToOnboard -> with(state.onboardData) {
                navigator.navigateToOnboarding(title, subtitle, buttonLabel)
            }
            is NavigationState.GoToFirstMonth -> with(state.firstMonthCompletedVO) {
                navigator.navigateToFirstMonthSuccess(title, level)
            }
            is NavigationState.GoToGameSuccess -> with(state.gamificationCompleted) {
                // A null level becomes an empty string before it reaches the navigator.
                navigator.navigateToCompletedFeedback(this, level.orEmpty())
            }
            is NavigationState.GoToFirstGameSuccess -> with(state.firstGameSuccess) {
                navigator.navigateToCompletedFeedback(this, level.orEmpty())
            }
            is NavigationState.GoToGameFailed -> game?.let {
                navigator.navigateToFailed(it.gameTitle, it.gameSubtitle, it.gameLevel.level)
            }
        }
    }
}
