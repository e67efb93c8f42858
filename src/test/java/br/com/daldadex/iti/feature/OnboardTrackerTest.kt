/*
 * Starts Koin with an OnboardTrackerModule built around a recording OnboardAnalytics. It then
 * drives three view models with the OnboardTracker resolved from that module and checks the step
 * lists that reach analytics. Each trackOnboardingSteps call appends its whole list to sent, so
 * assertions see both order and grouping. trackOnboardingStepsFor is ignored. Koin's context is
 * global, so setUp and tearDown must pair startKoin with stopKoin; otherwise the next test's
 * startKoin finds an app already started.
 */
package br.com.daldadex.iti.feature

import br.com.daldadex.iti.feature.di.modules.OnboardTrackerModule
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.ClearOnboardUserDataUseCase
import br.com.daldadex.iti.feature.tracker.OnboardAnalytics
import br.com.daldadex.iti.feature.tracker.OnboardTracker
import br.com.daldadex.iti.feature.ui.error.generic.GenericErrorViewModel
import br.com.daldadex.iti.feature.ui.socialname.SocialNameViewModel
import br.com.daldadex.iti.feature.ui.wayout.success.WayoutSuccessAction
import br.com.daldadex.iti.feature.ui.wayout.success.WayoutSuccessStateMapper
import br.com.daldadex.iti.feature.ui.wayout.success.WayoutSuccessViewModel
import br.com.daldadex.iti.feature.ui.wayout.success.WayoutSuccessViewState
import br.com.daldadex.iti.onboarding.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardTrackerTest {

    private val sent = mutableListOf<List<String>>()

    private val analytics = object : OnboardAnalytics {
        override fun trackOnboardingSteps(steps: List<String>) {
            sent += steps
        }

        override fun trackOnboardingStepsFor(steps: List<String>, plans: String) = Unit
    }

    @Before
    fun setUp() {
        // The tests call get(OnboardTracker::class.java), which resolves from this global context,
        // so this must run before any view model is built.
        startKoin { modules(OnboardTrackerModule(analytics).getModules()) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun genericErrorShowsTheErrorAndTracksTheSkippedStepThroughTheAppAnalytics() {
        val viewModel = GenericErrorViewModel(get(OnboardTracker::class.java))
        // The visibility LiveData starts unset rather than false until something is tracked or
        // shown.
        assertNull(viewModel.getErrorVisible().value)

        viewModel.trackScreenView("ErroGenerico")
        // The page view sends the started step and this call sends the skipped step, giving two
        // lists for the same screen name, in that order.
        viewModel.showErrorAndTrack("ErroGenerico")

        assertEquals(true, viewModel.getErrorVisible().value)
        assertEquals(listOf(listOf("started", "ErroGenerico"), listOf("skipped", "ErroGenerico")), sent)
    }

    @Test
    fun socialNameTracksItsPageAndTheFilledField() {
        val viewModel = SocialNameViewModel(get(OnboardTracker::class.java))

        viewModel.trackPageView()
        viewModel.trackPageAction()

        // The page view and the page action each send one list, started then filled, both for the
        // same page name.
        assertEquals(listOf(listOf("started", "Nome:NomeSocial"), listOf("filled", "Nome:NomeSocial")), sent)
    }

    @Test
    fun wayoutSuccessOfAMinorClearsTheUserDataShowsTheMinorTextsAndExitsOnContinue() {
        // Counts calls so the test can prove the clear-data use case runs exactly once across the
        // whole flow.
        var cleared = 0
        val viewModel = WayoutSuccessViewModel(
            WayoutSuccessStateMapper(),
            object : ClearOnboardUserDataUseCase {
                override fun clearOnboardUserData() {
                    cleared++
                }
            },
            get(OnboardTracker::class.java)
        )

        // The three calls run in the order a screen would make them; the assertions below check
        // only the end result, not which call cleared the data.
        viewModel.loadState(isMinorFlow = true)
        viewModel.trackContinueClick(isMinorFlow = true)
        viewModel.onContinueClicked()

        assertEquals(1, cleared)
        val state = viewModel.state.value as WayoutSuccessViewState.Load
        assertEquals(R.string.ob_module_wayout_success_minor_flow_description, state.description)
        assertEquals(WayoutSuccessAction.Exit, viewModel.actions.value)
        assertEquals(listOf(listOf("completed", "Wayout:CadastroEmAndamento")), sent)
    }
}
