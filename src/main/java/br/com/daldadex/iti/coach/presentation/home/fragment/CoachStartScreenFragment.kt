/*
 * Drives a start screen from view-model state: it collects the state flow, shows a shimmer while
 * loading, passes error messages back to the view model and, on success, fills the primary button
 * and coach view from the start-screen DTO. The content is revealed only when the coach view
 * reports that its animation has loaded, so a success state alone does not end the shimmer. Both
 * buttons record an analytics action and then navigate to a different destination with the same
 * bundle. Every UI step goes through a nullable cast of binding, so it does nothing when binding
 * is null.
 */
package br.com.daldadex.iti.coach.presentation.home.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.coach.R
import br.com.daldadex.iti.coach.databinding.FragmentCoachStartScreenBinding
import br.com.daldadex.iti.coach.domain.dto.Screen
import br.com.daldadex.iti.coach.domain.dto.toCoachInfo
import br.com.daldadex.iti.coach.extension.navigateWithBundleSafely
import br.com.daldadex.iti.coach.extension.trackAction
import br.com.daldadex.iti.coach.extension.trackState
import br.com.daldadex.iti.coach.presentation.home.CoachHomeState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.invisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestFocusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class CoachStartScreenFragment : BaseCoachScreenFragment<FragmentCoachStartScreenBinding>() {

    /**
     * Koin resolves this only when the getter below reads it, which happens first inside a click
     * handler or the success path.
     */
    private val analyticsLazy: Lazy<br.com.daldadex.iti.coach.presentation.analytics.StartScreenAnalytics> =
        inject()

    private val analytics: br.com.daldadex.iti.coach.presentation.analytics.StartScreenAnalytics
        get() = analyticsLazy.value

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCoachStartScreenBinding =
        FragmentCoachStartScreenBinding.inflate(inflater, container, false)

    /**
     * Only state collection starts here; the base class is expected to call the listener and
     * accessibility setup hooks itself.
     */
    override fun onInit() {
        handleViewModelState()
    }

    override fun setupAccessibility() {
        (binding as FragmentCoachStartScreenBinding?)?.apply {
            coachView.setAccessibility(
                isImportantForAccessibility = true,
                addToFocusOrder = R.id.bt_close,
                accessibilityAction = 16
            )

            button.setAccessibility(
                className = "android.widget.Button",
                addToFocusOrder = R.id.bt_start_coach,
                traversalAfter = R.id.tv_title,
                accessibilityAction = 16
            )

            btStartCoach.setAccessibility(
                traversalAfter = R.id.bt_close,
                accessibilityAction = 16
            )
        }
    }

    override fun setupListeners() {
        (binding as FragmentCoachStartScreenBinding?)?.apply {

            // A single bundle built here is shared by both navigation actions, so each destination
            // receives the same "change_color" flag.
            val bundle = bundleOf(
                "change_color" to true
            )

            // The analytics action is recorded before navigating, so it is logged even if
            // navigateWithBundleSafely does not move.
            btStartCoach.setPrimaryButtonOnClickListener {
                trackAction(analytics.startCoachAction())
                findNavController()
                    .navigateWithBundleSafely(
                        R.id.action_coachStartScreenFragment_to_coachScreenFragment,
                        bundle
                    )
            }
            button.setOnClickListener {
                trackAction(analytics.finalScreenAction())
                findNavController()
                    .navigateWithBundleSafely(
                        R.id.action_coachStartScreenFragment_to_coachFinalScreenFragment,
                        bundle
                    )
            }
            // This is the only place that calls showContent, which swaps the shimmer for the
            // content.
            coachView.setAnimationLoadedListener {
                // when started animation is loaded update UI
                showContent()
            }
        }
    }

    /**
     * Forwarding is skipped silently when no listener is attached.
     */
    override fun notifyColorChange() {
        listener?.notifyColorChange()
    }

    private fun handleViewModelState() {
        lifecycleScope.launch {
            // flowWithLifecycle with CREATED keeps collecting while the fragment is stopped and
            // restarts collection when the lifecycle returns to CREATED; states other than the
            // four below are ignored.
            viewModel.getState()
                .flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.CREATED
                )
                .collect { state ->
                    when (state) {
                        is CoachHomeState.OnLoading -> {
                            showLoading()
                        }
                        is CoachHomeState.OnError -> {
                            // A null message becomes an empty string in reportError before it is
                            // posted.
                            reportError(state.message)
                        }
                        is CoachHomeState.OnLottieError -> {
                            // The error object is turned into text with toString() so both error
                            // states share the same reporting path.
                            reportError(state.error.toString())
                        }
                        is CoachHomeState.OnSuccess -> {
                            handleSuccess()
                        }
                        else -> Unit
                    }
                }
        }
    }

    private fun reportError(errorMessage: String?) {
        viewModel.postCoachError(errorMessage.orEmpty())
        showError()
    }

    private fun handleSuccess() {
        // A success state without a start screen shows the error UI but, unlike reportError, posts
        // nothing to the view model.
        val startScreenDTO = viewModel.getStartScreen() ?: run {
            showError()
            return
        }

        // The state is tracked only when a start-screen DTO is present.
        trackState(analytics.creatorStateB())

        updatePrimaryButton(startScreenDTO.button.title)
        bindScreen(startScreenDTO)
    }

    private fun updatePrimaryButton(title: String) {
        (binding as FragmentCoachStartScreenBinding?)?.btStartCoach?.apply {
            // The button is enabled only here, once a title from the DTO is available.
            isEnabled = true
            setPrimaryText(title)
        }
    }

    /**
     * The coach view receives the converted screen, and its animation-loaded callback later
     * reveals the content.
     */
    private fun bindScreen(screen: Screen) {

        (binding as FragmentCoachStartScreenBinding?)?.coachView
            ?.setCoachInfo(screen.toCoachInfo())
    }

    private fun showLoading() {
        (binding as FragmentCoachStartScreenBinding?)?.apply {
            viewGroup.invisible()
            shimmerLoading.root.visible()
        }
    }

    private fun showContent() {
        (binding as FragmentCoachStartScreenBinding?)?.apply {
            viewGroup.visible()
            shimmerLoading.root.gone()
            // Focus moves to the title so accessibility services start reading from it once the
            // content appears.
            coachView.titleView.requestFocusForAccessibility()
        }
    }

    companion object
}
