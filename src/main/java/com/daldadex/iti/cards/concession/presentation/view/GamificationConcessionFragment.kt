/*
 * Shows a mission-and-level progress screen driven by two flows from a view model that is shared
 * with the host activity. onViewCreated wires the mission list and the header icon, then starts
 * two collectors tied to the view lifecycle. The first collector turns loading, success and error
 * states into visibility changes and bound text. The second turns navigation events into navigator
 * calls or a mission modal. Error screens go through one launcher whose callback calls
 * fetchGameConcession again, and mission taps in the list are handed to the view model's
 * showMissionBottomSheet.
 */
package com.daldadex.iti.cards.concession.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.core.BaseFragment
import com.daldadex.iti.cards.concession.core.di.CustomKoinComponent
import com.daldadex.iti.cards.concession.core.navigationstate.NavigationState
import com.daldadex.iti.cards.concession.core.viewstate.ViewState
import com.daldadex.iti.cards.concession.databinding.FragmentGamificationConcessionBinding
import com.daldadex.iti.cards.concession.presentation.adapter.MissionConcessionAdapter
import com.daldadex.iti.cards.concession.presentation.component.showMissionModal
import com.daldadex.iti.cards.concession.presentation.component.error.launchDefaultError
import com.daldadex.iti.cards.concession.presentation.component.error.launchInternetError
import com.daldadex.iti.cards.concession.presentation.component.error.registerErrorLauncher
import com.daldadex.iti.cards.concession.presentation.navigation.GamificationConcessionNavigator
import com.daldadex.iti.cards.concession.presentation.tracker.GamificationConcessionTracker
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionViewModel
import com.daldadex.iti.cards.concession.presentation.vo.GamificationConcessionResponseVO
import com.daldadex.iti.cards.concession.presentation.vo.GamificationMissionItemVO
import kotlin.reflect.KFunction1
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class GamificationConcessionFragment :
    BaseFragment<FragmentGamificationConcessionBinding>(R.layout.fragment_gamification_concession),
    CustomKoinComponent {

    override val binder: KFunction1<View, FragmentGamificationConcessionBinding> =
        FragmentGamificationConcessionBinding::bind

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other fragments in that
     * activity see the same state and navigation flows.
     */
    private val viewModel: GamificationConcessionViewModel by sharedViewModel()
    private val tracker by inject<GamificationConcessionTracker>()
    /**
     * inject is lazy, so the navigator is resolved on first use, with this fragment passed to its
     * definition as a parameter.
     */
    private val navigator by inject<GamificationConcessionNavigator> { parametersOf(this) }

    /**
     * Created as a property, during fragment construction. Its callback reruns
     * fetchGameConcession, so returning from either error screen starts the load again.
     */
    private val errorLauncher: ActivityResultLauncher<Intent> = registerErrorLauncher {
        viewModel.fetchGameConcession()
    }

    /**
     * The adapter lives as long as the fragment, not its view, so a recreated view gets the same
     * adapter back.
     */
    private val missionAdapter by lazy {
        MissionConcessionAdapter(viewModel::showMissionBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupObservers()
    }

    private fun setupRecyclerView() {
        // The binding is nullable. If it is null here, the list gets no adapter and nothing fails.
        binding?.recyclerMissions?.adapter = missionAdapter
        setupHeader()
    }

    private fun setupHeader() {
        binding?.gamificationConcessionHeader?.setSecondIconClick {
            tracker.trackInformationButtonClick()
            navigator.navigateToInformation()
        }
    }

    private fun setupObservers() {
        // Collection pauses below STARTED and stops when the view is destroyed. Each flow needs
        // its own coroutine because collect suspends until its flow ends, so a second collect in
        // the same block would never run.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.concessionState.collect { receiveViewState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.navigationState.collect { receiveNavigationState(it) }
        }
    }

    private fun receiveNavigationState(state: NavigationState) {
        when (state) {
            is NavigationState.GoToGameSuccess -> navigator.navigateToAward()
            is NavigationState.GoToGameFailed -> navigator.navigateToRewardFailed()
            is NavigationState.GoToGameMissionIncomeSuccess -> goToMissionIncomeSuccess()
            is NavigationState.GoToGameMissionIncomeRestart -> goToMissionIncomeRestart()
            is NavigationState.GoToOnboard -> navigator.navigateToOnboarding(state.onboard)
            is NavigationState.GoToBottomSheet -> showMissionModal(state.missionItem)
            // Empty is a no-op, so emitting it clears a pending navigation without acting on it.
            NavigationState.Empty -> Unit
        }
    }

    private fun goToMissionIncomeSuccess() {
        navigator.navigateToIncomeSuccess()
    }

    private fun goToMissionIncomeRestart() {
        navigator.navigateToIncomeRestart()
    }

    /**
     * Skipped when the fragment is detached and context is null.
     */
    private fun showMissionModal(vo: GamificationMissionItemVO) {
        context?.also { context ->
            context.showMissionModal(vo)
        }
    }

    private fun receiveViewState(state: ViewState<GamificationConcessionResponseVO>) {
        when (state) {
            // Loading and success toggle the same three views in opposite directions: the spinner
            // against the header and scroll view.
            ViewState.OnLoading -> showLoading()
            is ViewState.OnSuccess -> showSuccess(state.data)
            ViewState.OnError -> showError()
            ViewState.OnNetworkError -> showNetworkError()
        }
    }

    /**
     * The page-view event is tracked on every success state, so a refetch after an error tracks it
     * again. The returned binding is not used.
     */
    private fun showSuccess(vo: GamificationConcessionResponseVO) = binding?.also { binding ->
        tracker.trackConcessionPage()

        binding.concessionLoading.root.gone()

        binding.gamificationConcessionHeader.visible()
        binding.gamificationNestedScrollView.visible()

        binding.gamificationConcessionHeader.setTitleSmall(vo.gameTitle)
        binding.gamificationConcessionHeader.setTitleLarge(vo.gameLevel.titleLarge)
        binding.objectiveLevel2.text = vo.gameLevel.levelLabel
        binding.missionProgressDescription.text = vo.gameLevel.progressDescription
        // toInt drops any fraction, so a progress of 66.9 shows as 66.
        binding.progressMissionsConcession.progress = vo.gameLevel.progress.toInt()
        binding.missionsProgressStatus.text = vo.gameLevel.progressStatus

        missionAdapter.submitList(vo.gameLevel.missions)

        // The footer adapter is rebuilt on each success with the new list.
        setupFooterList(vo.footerList)
    }

    private fun showLoading() {
        binding?.also { binding ->
            binding.concessionLoading.root.visible()

            binding.gamificationConcessionHeader.gone()
            binding.gamificationNestedScrollView.gone()

            // Posted so the announcement runs after the current message, once the visibility
            // change above has been applied.
            binding.root.post {
                binding.concessionLoading.root.announceForAccessibility(getString(R.string.cards_gamification_loading))
            }
        }
    }


    /**
     * Clicks are routed by position, not by item content. Index 0 opens information, 1 and 2 open
     * deep links, and any other index does nothing. The order of footerList therefore decides each
     * item's action.
     */
    private fun setupFooterList(list: List<IdsActionDataItem>) {
        binding?.also { binding ->
            binding.recyclerFooter.adapter = IdsActionListAdapter(list) { _, index ->
                when (index) {
                    0 -> navigator.navigateToInformation()
                    1 -> {
                        // With no context the deep link is silently skipped.
                        context?.let {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse("iti://adicionardinheirotransferencia")
                            }

                            it.startActivity(intent)
                        }
                    }
                    2 -> {
                        context?.let {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse("iti://criarminhasmetas")
                            }
                            it.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both error paths share errorLauncher, so either one retries the same way.
     */
    private fun showError() {
        launchDefaultError(errorLauncher)
    }

    private fun showNetworkError() {
        launchInternetError(errorLauncher)
    }

    companion object

}
