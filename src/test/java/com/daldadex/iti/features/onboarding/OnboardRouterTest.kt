/*
 * Drives the onboarding router that OnboardingModule builds against a bare Robolectric activity,
 * then reads back which activity the router started and with which extras. Every test gets a fresh
 * router from router(), but all of them share one onboarding session and a proxy app router.
 * open() starts a screen with progress 0.5 and next progress 0.75 and returns the class name of
 * the activity that was started. Feature toggles sit in the static SessionUtil.features map, so
 * tearDown clears it to keep one test's toggles out of the next. The closure toggle is written to
 * shared preferences instead.
 */
package com.daldadex.iti.features.onboarding

import android.app.Activity
import br.com.daldadex.iti.feature.ui.unavailableflow.UnavailableFlowActivity
import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO.OnboardScreenBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.core.extensions.sharedPreferences
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureABTestActivity
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureActivity
import com.daldadex.iti.features.onboarding.biometry.BiometryInfoActivity
import com.daldadex.iti.features.onboarding.di.OnboardingModule
import com.daldadex.iti.features.onboarding.document.OnboardDocumentActivity
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientComplementActivity
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientComplementProfessionAndIncomeActivity
import com.daldadex.iti.features.onboarding.phone.OnboardEnrichedPhoneNumberActivity
import com.daldadex.iti.features.onboarding.router.OnboardRouter
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The onboarding router, as OnboardingModule builds it, picks the next screen from the server's screen and the toggles. */
@RunWith(RobolectricTestRunner::class)
class OnboardRouterTest {

    /**
     * Each router() call reuses this one session, so the complement test can set
     * hasProfessionAndIncome here and the next router sees the change.
     */
    private val session = OnboardSessionModule().provideOnboardSession()
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    /**
     * The dynamic proxy implements ModularizationRouter with a handler that returns null for every
     * call, so any method with an object result answers null.
     */
    private val appRouter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ModularizationRouter::class.java)) { _, _, _ -> null } as ModularizationRouter

    /**
     * A new module and router are built on every call, and the AWS facade is made from the same
     * shared session.
     */
    private fun router(): OnboardRouter {
        val module = OnboardingModule.ProvidingModule()
        return module.provideOnboardRouter(session, module.provideAwsFacade(session), appRouter)
    }

    /**
     * nextStartedActivity takes the oldest intent off the shadow's queue, so each call reads the
     * intent just started, or null when nothing was started.
     */
    private fun open(type: ScreenType): String? {
        router().startOnboardScreen(activity, OnboardScreenBO(type, 0.5, 0.75))
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @After
    fun tearDown() {
        SessionUtil.features.clear()
    }

    @Test
    fun `the biometry step opens the intro with the carousel, the capture without, the A-B capture while the test runs`() {
        // With the features map cleared, neither toggle is set and the biometry step goes straight
        // to capture.
        assertEquals(BiometryCaptureActivity::class.java.name, open(ScreenType.BIOMETRY))
        SessionUtil.features["feat_biometry_carousel"] = true
        // The screen is started by hand instead of through open() so the intent's progress extras
        // can be read.
        router().startOnboardScreen(activity, OnboardScreenBO(ScreenType.BIOMETRY, 0.5, 0.75))
        val intro = shadowOf(activity).nextStartedActivity
        assertEquals(BiometryInfoActivity::class.java.name, intro.component?.className)
        assertEquals(0.5, intro.getDoubleExtra("currentProgress", 0.0), 0.0)
        assertEquals(0.75, intro.getDoubleExtra("nextScreenProgress", 0.0), 0.0)
        // The carousel toggle is still true here, so when both toggles are set the A-B capture
        // wins over the intro.
        SessionUtil.features["feat_abtest_biometria"] = true
        assertEquals(BiometryCaptureABTestActivity::class.java.name, open(ScreenType.BIOMETRY))
    }

    @Test
    fun `the intro's capture screen continues the progress one step on`() {
        // The test expects computeProgress(0.5, 0.75, 1, 1) to give 0.625, the midpoint of 0.5 and
        // 0.75.
        val intent = router().createIntent(activity, BiometryCaptureActivity::class.java, router().computeProgress(0.5, 0.75, 1, 1), 0.75)
        assertEquals(BiometryCaptureActivity::class.java.name, intent.component?.className)
        assertEquals(0.625, intent.getDoubleExtra("currentProgress", 0.0), 0.0)
    }

    @Test
    fun `the non-client complement asks profession and income only when the session lacks them`() {
        assertEquals(OnboardNonClientComplementProfessionAndIncomeActivity::class.java.name, open(ScreenType.NON_CLIENT_ADDRESS_COMPLEMENT))
        session.hasProfessionAndIncome = true
        assertEquals(OnboardNonClientComplementActivity::class.java.name, open(ScreenType.NON_CLIENT_ADDRESS_COMPLEMENT))
    }

    @Test
    fun `the identity confirmation opens the enriched phone for a result, the address has no screen here`() {
        // Only the type is given, so the screen object's default progress values are used.
        router().startOnboardScreen(activity, OnboardScreenBO(ScreenType.CONFIRMATION_IDENTITY))
        // A start for a result lands in nextStartedActivityForResult, not in nextStartedActivity,
        // and carries its request code.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OnboardEnrichedPhoneNumberActivity::class.java.name, started.intent.component?.className)
        assertEquals(700, started.requestCode)
        assertThrows(NotImplementedError::class.java) { open(ScreenType.ADDRESS) }
    }

    @Test
    fun `the flow starts on the closed-onboarding screen, or on the document screen when the closure toggle is off`() {
        // With no closure toggle written to preferences, the flow opens the unavailable-flow
        // screen.
        router().startOnboardFlow(activity, FlowType.PF, "12345678900")
        assertEquals(UnavailableFlowActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // commit() writes synchronously, so the router built on the next line already reads false.
        activity.sharedPreferences().edit().putBoolean("ONBOARDING_CLOSURE_FLOW_TOGGLE", false).commit()
        router().startOnboardFlow(activity, FlowType.PF, "12345678900")
        val document = shadowOf(activity).nextStartedActivity
        assertEquals(OnboardDocumentActivity::class.java.name, document.component?.className)
        // The document number given to startOnboardFlow reaches the document screen under
        // keyUserDocument.
        assertEquals("12345678900", document.getStringExtra("keyUserDocument"))
    }
}
