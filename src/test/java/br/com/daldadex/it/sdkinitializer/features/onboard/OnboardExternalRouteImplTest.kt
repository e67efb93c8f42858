/*
 * Builds OnboardExternalRouteImpl from the real onboarding modules around one shared session, then
 * checks where each route leads. The onboard router, the next-screen use case and the clear use
 * case all hold the same session, so setting session.flow in a test changes what openNextStep
 * reads and what restartOnboarding clears. Started intents are read in order from the shadow of a
 * plain Activity built with Robolectric.
 */
package br.com.daldadex.it.sdkinitializer.features.onboard

import android.app.Activity
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.iti.feature.ui.activity.AttendanceSearchFaqActivity
import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.features.onboarding.di.OnboardingModule
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientAddressActivity
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.data.OnboardScreenFlowRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding feature's way back into the app: the next step from the session's flow, help, exits and home. */
@RunWith(RobolectricTestRunner::class)
class OnboardExternalRouteImplTest {

    /**
     * The one session object that every dependency below is built from.
     */
    private val session = OnboardSessionModule().provideOnboardSession()
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val appRouter = ModularizationRouterImpl()
    /**
     * The module builds the onboard router from the same session and app router, with a facade
     * that also uses that session.
     */
    private val routes = OnboardingModule.ProvidingModule().let { module ->
        OnboardExternalRouteImpl(
            appRouter, module.provideOnboardRouter(session, module.provideAwsFacade(session), appRouter),
            GetNextScreenUseCase(OnboardScreenFlowRepositoryImpl(session)), ClearOnboardSessionUseCase(session)
        )
    }

    /**
     * Each call removes the intent it returns, so successive calls see successive starts.
     */
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun `the next step is the screen after the given one in the session's flow`() {
        // A flow of two screens, personal data followed by address; the step after personal data
        // has to be the address screen.
        session.flow = OnboardFlowBO(
            false, "onboarding-1", FlowType.PF,
            OnboardFlowBO.OnboardScreenFlowBO(mutableListOf(
                OnboardFlowBO.OnboardScreenBO(ScreenType.NON_CLIENT_PERSONAL_DATA),
                OnboardFlowBO.OnboardScreenBO(ScreenType.NON_CLIENT_ADDRESS, 0.3, 0.4)
            )),
            ClientType.NOT_CLIENT, false, "Ana"
        )
        // The current screen is passed as the lowercase form of its ScreenType name.
        routes.openNextStep(activity, "non_client_personal_data")
        assertEquals(OnboardNonClientAddressActivity::class.java.name, started().component?.className)
    }

    @Test
    fun `help, exit and restart reach the app's screens, home stops at its hidden route`() {
        assertEquals(AttendanceSearchFaqActivity::class.java.name, routes.getHelpIntent(activity).component?.className)
        routes.exitFlow(activity)
        // Only components are compared, since the restart intent is rebuilt here and is not the
        // same object.
        assertEquals(appRouter.buildRestartIntent(activity).component, started().component)
        // A flow is set again so that restartOnboarding has something to clear.
        session.flow = OnboardFlowBO(false, "onboarding-1", FlowType.PF, OnboardFlowBO.OnboardScreenFlowBO(mutableListOf()), ClientType.TOKENIST, false, "Ana")
        routes.restartOnboarding(activity)
        // A null flow shows restartOnboarding went through the clear use case on the shared
        // session.
        assertNull(session.flow)
        assertEquals(appRouter.buildRestartIntent(activity).component, started().component)
        // The home route is expected to throw this exception rather than return an intent.
        assertThrows(StringIndexOutOfBoundsException::class.java) { routes.getHomeScreenIntent(activity) }
    }
}
