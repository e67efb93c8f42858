package br.com.daldadex.it.features.splashscreen

import android.os.Looper
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.model.repositories.local.LocalRepository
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashScreenViewModelTest {

    private val opf = OpFResponseDTO(consentId = "c1", phaseOpf = "2")
    private var preLogin: Any? = null

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    private fun viewModel(nightMode: Single<ToggleResponse>, preLoginAnswer: Single<OpFResponseDTO>): SplashScreenViewModel {
        val module = SplashScreenModule()
        val api = proxy<ApiRepository> { name, args -> if (name == "submitPreLogin") preLoginAnswer.also { preLogin = args!![0] } else null }
        return module.providesSplashscreenViewModel(
            module.providesGetStartingPageUseCaseUseCase(UserRepositoryImpl()),
            OnboardingTracker(AnalyticsUtils(OnboardSessionModule().provideOnboardSession())),
            AwsToggleUseCase(proxy<AwsRequestRepository> { _, _ -> nightMode }),
            module.providesAuthenticationUseCase(api, proxy<AddressRepository> { _, _ -> null }, proxy<LocalRepository> { _, _ -> null })
        )
    }

    private fun idle() {
        Thread.sleep(TimeUnit.MILLISECONDS.toMillis(200))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the splash reads the night mode toggle, then opens the intro on a device with no user`() {
        val viewModel = viewModel(Single.just(ToggleResponse(true)), Single.just(opf))
        viewModel.loadStartingPage()
        idle()
        assertEquals(true, viewModel.themeNightMode().value)
        viewModel.continueStartup()
        idle()
        assertEquals(StartingPage.INTRO, viewModel.startingPage().value)
    }

    @Test
    fun `an unreadable night mode toggle counts as off`() {
        val viewModel = viewModel(Single.error(IllegalStateException("offline")), Single.just(opf))
        viewModel.loadStartingPage()
        idle()
        assertEquals(false, viewModel.themeNightMode().value)
    }

    @Test
    fun `an open finance link is sent as a pre-login and its answer or failure reaches the screen`() {
        val dto = PreLoginOpFDTO()
        val ok = viewModel(Single.just(ToggleResponse(false)), Single.just(opf))
        ok.submitPreLogin(dto)
        idle()
        assertSame(dto, preLogin)
        assertSame(opf, (ok.opfResponse().value as StateSuccess).data)

        val failure = IllegalStateException("refused")
        val failed = viewModel(Single.just(ToggleResponse(false)), Single.error(failure))
        failed.submitPreLogin(dto)
        idle()
        assertSame(failure, (failed.opfResponse().value as StateError).error)
    }
}
