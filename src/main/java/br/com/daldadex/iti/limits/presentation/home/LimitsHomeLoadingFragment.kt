/*
 * Shows a loading screen that asks the view model to load data, then leaves for the menu screen
 * with the loaded result or for one of two error screens, depending on the state the view model
 * emits. onViewCreated stores the root view first, because the lazy close-button lookup reads it.
 * It then records the screen view, subscribes to state, wires the close button and only then
 * starts loading. The incoming direction argument is passed through unchanged to the menu
 * destination.
 */
package br.com.daldadex.iti.limits.presentation.home

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.domain.model.LimitsHomeScreenBO
import br.com.daldadex.iti.limits.extensions.navigateSafe
import br.com.daldadex.iti.limits.presentation.LimitsComponent
import br.com.daldadex.iti.limits.presentation.LimitsFragment
import br.com.daldadex.iti.limits.tracker.LimitsTracker
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsIcon
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class LimitsHomeLoadingFragment : LimitsFragment(
        R.layout.fragment_loading_information
), LimitsComponent {

    private lateinit var rootView: View
    private val viewModel: LimitsHomeViewModel by viewModel()
    /**
     * Resolved on first use from rootView. Touching it before onViewCreated assigns rootView
     * fails, because rootView is lateinit.
     */
    private val btnCloseRight by lazy {
        rootView.findViewById<IdsIcon>(R.id.btn_home_loading_close)
    }
    private val args: LimitsHomeLoadingFragmentArgs by navArgs()
    private val tracker: LimitsTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupListeners and onFocusRequested, since both go through
        // btnCloseRight, which looks itself up inside this view.
        rootView = view
        trackScreen()
        observeState()
        setupListeners()
        // Loading starts only after the observer and the close listener are in place.
        viewModel.loadData()
    }

    /**
     * Moves accessibility focus to the close button when the base screen asks for focus.
     */
    override fun onFocusRequested() {
        btnCloseRight.requestAccessibilityFocus()
    }

    private fun trackScreen() {
        tracker.trackScreenView()
    }

    private fun setupListeners() {
        // The click only tells the view model about it; any navigation that follows has to come
        // back through the observed state.
        InstrumentationCallbacks.setOnClickListenerCalled(btnCloseRight) { viewModel.onCloseClicked() }
    }

    private fun navigateToMenu(bo: LimitsHomeScreenBO) {
        navigateSafe(
                LimitsHomeLoadingFragmentDirections.callLimitsHomeMenuFragment(
                        args.direction,
                        bo
                )
        )
    }

    private fun navigateToErrorGeneric() {
        navigateSafe(LimitsHomeLoadingFragmentDirections.callErrorGeneric())
    }

    private fun navigateToErrorUnexpected() {
        navigateSafe(LimitsHomeLoadingFragmentDirections.callErrorUnexpected())
    }

    private fun observeState() {
        // Tied to the view lifecycle, so state updates stop reaching this screen once its view is
        // destroyed. Success carries the screen data to the menu, a retryable error goes to the
        // generic error screen and a non-retryable one to the unexpected error screen.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is LimitsHomeDataState.Success -> navigateToMenu(state.bo)
                is LimitsHomeDataState.ErrorRetry -> navigateToErrorGeneric()
                is LimitsHomeDataState.ErrorNotRetry -> navigateToErrorUnexpected()
            }
        }
    }

    /**
     * Empty override, so this fragment runs nothing of its own when handleBack is called.
     */
    override fun handleBack() {}
}
