/*
 * Tests SplashScreenViewModel as SplashScreenModule builds it. The night mode toggle comes from an
 * AwsRequestRepository proxy, and authentication goes through ItauBackend. loadStartingPage
 * publishes the theme from the toggle, or false when the toggle fails; continueStartup then
 * publishes the starting page. submitPreLogin posts to the open finance pre-login path and
 * publishes either the answer or an HttpException. The idle helper sleeps before draining the main
 * looper, giving work on other threads time to post results.
 */
package br.com.daldadex.it.features.splashscreen

import android.os.Looper
import br.com.daldadex.it.di.module.RepositoryModule
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.model.repositories.local.SecureSharedPreferences
import com.daldadex.iti.common.domain.address.AddressRepository
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.user.UserRepositoryImpl
import com.daldadex.iti.domain.models.data.authentication.OpFResponseDTO
import com.daldadex.iti.domain.models.data.login.PreLoginOpFDTO
import com.daldadex.iti.domain.user.usecases.StartingPage
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestRepository
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashScreenViewModelTest {

    private val backend = ItauBackend()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.shutdown()

    /**
     * answer receives the method name and arguments. crossinline is required because the lambda
     * runs inside the InvocationHandler, not directly in the inline body.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    /**
     * The AwsRequestRepository proxy returns the given Single for every method, so nightMode is
     * the toggle answer. The AddressRepository proxy answers null to every call.
     */
    private fun viewModel(nightMode: Single<ToggleResponse>): SplashScreenViewModel {
        val module = SplashScreenModule()
        // A real local repository on the Robolectric context, with SecureSharedPreferences using
        // the backend's Gson.
        val local = RepositoryModule().provideLocalRepository(context, SecureSharedPreferences(context, backend.gson))
        return module.providesSplashscreenViewModel(
            module.providesGetStartingPageUseCaseUseCase(UserRepositoryImpl()),
            OnboardingTracker(AnalyticsUtils(OnboardSessionModule().provideOnboardSession())),
            AwsToggleUseCase(proxy<AwsRequestRepository> { _, _ -> nightMode }),
            module.providesAuthenticationUseCase(backend.repository, proxy<AddressRepository> { _, _ -> null }, local)
        )
    }

    private fun idle() {
        // This is a fixed 200 ms wait before the main looper is drained.
        Thread.sleep(TimeUnit.MILLISECONDS.toMillis(200))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the splash reads the night mode toggle, then opens the intro on a device with no user`() {
        // The toggle answers on.
        val viewModel = viewModel(Single.just(ToggleResponse(true)))
        viewModel.loadStartingPage()
        idle()
        assertEquals(true, viewModel.themeNightMode().value)
        // The starting page is asked separately, after the theme has been published.
        viewModel.continueStartup()
        idle()
        // On a fresh Robolectric app UserRepositoryImpl has no stored user, which the test expects
        // to give StartingPage.INTRO.
        assertEquals(StartingPage.INTRO, viewModel.startingPage().value)
    }

    @Test
    fun `an unreadable night mode toggle counts as off`() {
        // The Single fails instead of emitting, and the theme must fall back to false.
        val viewModel = viewModel(Single.error(IllegalStateException("offline")))
        viewModel.loadStartingPage()
        idle()
        assertEquals(false, viewModel.themeNightMode().value)
    }

    @Test
    fun `an open finance link is sent as a pre-login and its answer or failure reaches the screen`() {
        val dto = PreLoginOpFDTO()
        val viewModel = viewModel(Single.just(ToggleResponse(false)))
        // The answer is queued before the call and serialized with the same Gson the backend's
        // client uses.
        backend.answer(200, backend.gson.toJson(OpFResponseDTO(consentId = "c1", phaseOpf = "2")))
        viewModel.submitPreLogin(dto)
        idle()
        // takeRequest returns the first recorded request, whose path must be
        // /open-finance/pre-login.
        assertEquals("/open-finance/pre-login", backend.server.takeRequest().path)
        assertEquals("c1", (viewModel.opfResponse().value as StateSuccess).data.consentId)

        // The second call reuses the same view model, so the same LiveData must now hold a
        // StateError wrapping retrofit's HttpException.
        backend.answer(403, "")
        viewModel.submitPreLogin(dto)
        idle()
        assertTrue((viewModel.opfResponse().value as StateError).error is HttpException)
    }
}
