/*
 * Shows a three-page onboarding built from string resources and illustration attributes, and sends
 * the user on to an external flow or back home. On creation the activity starts collecting the
 * view model's state, asks the view model to load, then configures the onboarding component. Each
 * WithAllowListState updates allowListEnabled, which is passed to the home intent whenever the
 * user goes back, closes, or cancels the external flow. Page changes and the primary, back and
 * close actions are reported to the tracker.
 */
package br.com.daldadex.iti.pixhub.presentation.intro.shortexplanation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.pixhub.R
import br.com.daldadex.iti.pixhub.base.BaseInjectActivity
import br.com.daldadex.iti.pixhub.data.session.SessionManager
import br.com.daldadex.iti.pixhub.databinding.PixHubActivityShortExplanationWhenNoKeysBinding
import br.com.daldadex.iti.pixhub.tracker.PixHubTracker
import com.daldadex.ids.components.onboarding.LastPageButtonType
import com.daldadex.ids.components.onboarding.OnboardingData
import com.daldadex.ids.components.onboarding.OnboardingPageData
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class PixHubShortExplanationWhenNoKeysActivity : BaseInjectActivity() {

    private val tracker: PixHubTracker by inject()
    private val viewModel: PixHubShortExplanationWhenNoKeysViewModel by viewModel()
    private val sessionManager: SessionManager by inject()
    /**
     * Stays false until a WithAllowListState arrives, so leaving before that state is handled
     * opens home with allow list disabled.
     */
    private var allowListEnabled = false

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; registering later, such as inside a click handler, throws.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result)
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        PixHubActivityShortExplanationWhenNoKeysBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector is launched before load() is requested, so states produced by loading have
        // an observer.
        observeState()
        viewModel.load()
        setupOnboarding()
    }

    private fun observeState() {
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect {
                updateState(it)
            }
        }
    }

    private fun setupOnboarding() {
        with(binding as PixHubActivityShortExplanationWhenNoKeysBinding) {
            configureOnboarding()
        }
    }

    private fun PixHubActivityShortExplanationWhenNoKeysBinding.configureOnboarding() {
        onboarding.apply {
            setStatusBarAnimationsEnabled(true)
            setPrimaryAction {
                // The external flow's result comes back through handleActivityResult.
                resultLauncher.launch(externalRoutes.getExternalIntent(context))
                tracker.trackPrimaryAction()
            }
            // The index is zero-based and only 0 to 2 are tracked, matching the three pages built
            // below; any other index is ignored.
            setOnPageChangedAction { index ->
                when (index) {
                    0 -> tracker.trackFirstPage()
                    1 -> tracker.trackSecondPage()
                    2 -> tracker.trackThirdPage()
                }
            }
            // Back and close run the same navigation, finishing this screen and opening home, and
            // differ only in the tracking event.
            setOnBackAction {
                finish()
                startActivity(routes.homeIntent(context, allowListEnabled = allowListEnabled))
                tracker.trackBackAction()
            }
            setOnCloseAction {
                finish()
                startActivity(routes.homeIntent(context, allowListEnabled = allowListEnabled))
                tracker.trackCloseAction()
            }

            val pages = listOf(
                OnboardingPageData(
                    getString(R.string.pix_hub_short_explanation_when_no_keys_first_screen_message),
                    R.attr.ids_illustration_hero_peopleRunner_onDark
                ),
                OnboardingPageData(
                    getString(R.string.pix_hub_short_explanation_when_no_keys_second_screen_message),
                    R.attr.ids_illustration_hero_peopleYoga_onLight
                ),
                OnboardingPageData(
                    getString(R.string.pix_hub_short_explanation_when_no_keys_third_screen_message),
                    R.attr.ids_illustration_hero_peopleHappy_onLight
                )
            )

            // The final page gets a single button labelled with the register-key string.
            val lastPage = LastPageButtonType.SingleAction(
                getString(R.string.pix_hub_short_explanation_when_no_keys_button_register_key)
            )

            setOnboardingData(OnboardingData(pages, lastPage))
        }
    }

    private fun updateState(state: ShortExplanationState) {
        when (state) {
            // Idle leaves allowListEnabled at its current value.
            ShortExplanationState.Idle -> {
            }
            is ShortExplanationState.WithAllowListState -> {
                // Both flags must be true: a session that allows it combined with a state where
                // enabled is false gives false.
                allowListEnabled = sessionManager.isAllowListEnabled() && state.enabled
            }
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Only a cancelled result returns home; any other result code leaves this screen open.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            finish()
            startActivity(routes.homeIntent(this, allowListEnabled = allowListEnabled))
        }
    }
}
