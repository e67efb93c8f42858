/*
 * Builds the onboarding biometry, way-out and loading view models through their modules' provide
 * methods, using hand-made test doubles. A reflection proxy stands in for the onboard repository
 * and an in-memory object stands in for the local JSON repository. Every use case in a test shares
 * one onboard session. Feature toggles are read from the static `SessionUtil.features` map, which
 * each test fills and `tearDown` clears. Screens are driven with Robolectric, either by assigning
 * their injected fields before `setup()` or through a host activity that hands out its own
 * injector.
 */
package com.daldadex.iti.features.onboarding

import com.daldadex.iti.common.domain.onboard.OnboardLocalJsonRepository
import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeResponse
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormResponse
import com.daldadex.iti.common.domain.onboard.usecase.tips.FetchAWSTipsUseCase
import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.onboarding.util.aws.AwsToggleFacadeImpl
import com.daldadex.iti.features.onboarding.wayout.capture.WayoutModule
import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryABTestConfigAWSUseCase
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterAWSUseCase
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterUseCase
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserAWSUseCase
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserPostOnboardingUseCase
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.daldadex.iti.domain.biometry.usecases.GetMaxBiometryCapturesUseCase
import com.daldadex.iti.features.onboarding.biometry.BiometryViewModel
import com.daldadex.iti.features.onboarding.di.BiometryModule
import com.daldadex.iti.flows.onboarduserdata.data.OnboardScreenFlowRepositoryImpl
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.features.onboarding.biometry.BiometryCaptureActivity
import com.daldadex.iti.features.onboarding.biometry.BiometryInfoActivity
import com.daldadex.iti.features.onboarding.di.OnboardingModule
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestRepository
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import androidx.appcompat.app.AppCompatActivity
import com.daldadex.iti.features.onboarding.loading.OnboardLoadingFragment
import com.daldadex.iti.features.onboarding.loading.OnboardLoadingResultListener
import com.daldadex.iti.features.onboarding.loading.OnboardLoadingViewModel
import com.daldadex.iti.features.onboarding.loading.OnboardLoadingViewStateMapper
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.util.concurrent.TimeUnit

/** The biometry screens' view models, as their modules build them. */
@RunWith(RobolectricTestRunner::class)
class OnboardBiometryTest {

    /**
     * One session object is shared by every use case a test builds, so a flow change made by one
     * use case is seen by the others.
     */
    private val session = OnboardSessionModule().provideOnboardSession()
    /**
     * A `var` so a test can swap the cloud answer between calls. The proxy reads this field each
     * time `getTipsList` is invoked, not once when the proxy is built.
     */
    private var cloudTips: Single<List<String>> = Single.just(listOf("cloud tip"))
    /**
     * Every repository method other than `getTipsList` returns `Single.never()`. A use case that
     * depends on one of those calls never emits and never fails.
     */
    private val server = Proxy.newProxyInstance(
        OnboardRepository::class.java.classLoader, arrayOf(OnboardRepository::class.java)
    ) { _, method, _ -> if (method.name == "getTipsList") cloudTips else Single.never<Any>() } as OnboardRepository
    /**
     * `saveLoadingTips` throws its input away, so a tip loaded from the cloud is never stored. The
     * local tips stay `["kept tip"]` for later calls.
     */
    private val kept = object : OnboardLocalJsonRepository {
        override fun getLegalFormList(): Single<LegalFormResponse> = Single.never()
        override fun getCnaeList(): Single<CnaeResponse> = Single.never()
        override fun saveLoadingTips(loadingTipsJSON: String) = Unit
        override fun getLoadingTips() = "[\"kept tip\"]"
    }

    @After
    fun tearDown() {
        // The toggle map is static and outlives the test instance. Clearing it keeps one test's
        // toggles from changing the next test.
        SessionUtil.features.clear()
    }

    /**
     * Builds a fresh way-out view model on each call, so every call reads the toggle map and
     * `cloudTips` as they are at that moment.
     */
    private fun wayoutTips(): List<String>? {
        val viewModel = WayoutModule().providesWayoutCaptureViewModel(
            GetLocalTipsUseCase(kept), FetchAWSTipsUseCase(server), AwsToggleFacadeImpl(session)
        )
        viewModel.loadTips()
        ShadowLooper.idleMainLooper()
        return viewModel.tips.value
    }

    @Test
    fun `the wayout tips come from the cloud when its toggle is on, else the kept ones`() {
        // With no toggle set, the kept tip is returned. With `feat_caronte_tips` on, the cloud tip
        // is returned. With the toggle still on but the cloud call failing, the kept tip is
        // returned again.
        assertEquals(listOf("kept tip"), wayoutTips())
        SessionUtil.features["feat_caronte_tips"] = true
        assertEquals(listOf("cloud tip"), wayoutTips())
        cloudTips = Single.error(IllegalStateException("offline"))
        assertEquals(listOf("kept tip"), wayoutTips())
    }

    /**
     * The user store always returns `user` mapped to the business model and ignores saves and
     * clears, so each read sees the same record.
     */
    private fun biometryViewModel(user: UserOnboardDTO): BiometryViewModel {
        val userData = object : OnboardUserDataRepository {
            override fun getOnboardUserData(): Single<OnboardUserDataBO> =
                Single.just(OnboardUserDataBO.OnboardUserDataMapper.map(user))
            override fun saveOnboardUserData(userOnboardDTO: UserOnboardDTO) = Unit
            override fun clearOnboardUserData() = Unit
        }
        val getUserData = GetOnboardUserDataUseCase(userData, AddPhoneUseCase(session))
        val module = BiometryModule()
        // The arguments are positional and must follow the order of `providesBiometryViewModel`'s
        // parameters.
        return module.providesBiometryViewModel(
            RegisterUserPostOnboardingUseCase(server), RegisterUserAWSUseCase(server), BiometryRegisterUseCase(server),
            BiometryRegisterAWSUseCase(server), BiometryABTestConfigAWSUseCase(server), GetMaxBiometryCapturesUseCase(),
            GetRegistrationUserOnboardDTOUseCase(getUserData, AddPhoneUseCase(session), session),
            GetNextScreenUseCase(OnboardScreenFlowRepositoryImpl(session)),
            UpdateOnboardingIdUseCase(getUserData, UpdateOnboardUserDataUseCase(userData, ClearPhoneUseCase())),
            GetOnboardUserFirstNameUseCase(getUserData, session), session,
            LocalDeviceDataSource(RuntimeEnvironment.getApplication()), AwsToggleFacadeImpl(session),
            module.providesABTestDialogTextVOMapper(), module.providesBiometryButtonToggle(),
            module.providesBiometryCarouselToggle(), module.providesCaptureOnTimedOutEnable(),
            module.providesWayOutFeatureToggle()
        )
    }

    @Test
    fun `the capture screen takes the session toggles and three captures, the name stops at the hidden phone check`() {
        // Only the carousel key is put in the map, so `isCarouselEnabled` is expected to be true
        // and `isButtonEnabled` false.
        SessionUtil.features["feat_biometry_carousel"] = true
        val viewModel = biometryViewModel(UserOnboardDTO(name = "Ana Maria Souza"))
        viewModel.onScreenShown()

        assertThrows(ArrayIndexOutOfBoundsException::class.java) { viewModel.getSavedName() }
        assertTrue(viewModel.isCarouselEnabled())
        assertFalse(viewModel.isButtonEnabled())
        // `GetMaxBiometryCapturesUseCase` is built without arguments, and the view model is
        // expected to report 3 captures.
        assertEquals(3, viewModel.getMaxBiometryCaptures())
        // `onContinue` is expected to record the given flow name in `currentFlow`.
        viewModel.onContinue("Introducao1")
        assertEquals("Introducao1", viewModel.currentFlow)
    }

    @Test
    fun `the biometry intro shows its texts and continues to the capture one step on`() {
        val user = UserOnboardDTO(name = "Ana Maria Souza")
        val userData = object : OnboardUserDataRepository {
            override fun getOnboardUserData(): Single<OnboardUserDataBO> = Single.just(OnboardUserDataBO.OnboardUserDataMapper.map(user))
            override fun saveOnboardUserData(userOnboardDTO: UserOnboardDTO) = Unit
            override fun clearOnboardUserData() = Unit
        }
        val getUserData = GetOnboardUserDataUseCase(userData, AddPhoneUseCase(session))
        // This router proxy returns null for every method.
        val appRouter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ModularizationRouter::class.java)) { _, _, _ -> null } as ModularizationRouter
        val module = OnboardingModule.ProvidingModule()
        val onboardRouter = module.provideOnboardRouter(session, module.provideAwsFacade(session), appRouter)
        val tracker = OnboardingTracker(AnalyticsUtils(session))
        val intent = Intent(RuntimeEnvironment.getApplication(), BiometryInfoActivity::class.java)
            .putExtra("currentProgress", 0.5).putExtra("nextScreenProgress", 0.75)
        // `controller.get()` hands back the activity before `onCreate`. This lets the test set the
        // fields that injection would normally fill before the lifecycle reads them.
        val controller = Robolectric.buildActivity(BiometryInfoActivity::class.java, intent)
        controller.get().apply {
            onboardingTracker = tracker
            commonViewModel = CommonViewModel(
                GetNextScreenUseCase(OnboardScreenFlowRepositoryImpl(session)),
                UpdateAddressUseCase(getUserData, UpdateOnboardUserDataUseCase(userData, ClearPhoneUseCase())),
                ClearOnboardSessionUseCase(session), onboardRouter, session,
                AwsToggleUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AwsRequestRepository::class.java)) { _, _, _ -> Single.never<Any>() } as AwsRequestRepository)
            ).also { it.tracker = tracker }
            this.onboardRouter = onboardRouter
            router = appRouter
            modularizationRouter = appRouter
            viewModel = biometryViewModel(user)
            wayoutViewModel = WayoutModule().providesWayoutCaptureViewModel(GetLocalTipsUseCase(kept), FetchAWSTipsUseCase(server), AwsToggleFacadeImpl(session))
            systemErrorDialog = SystemErrorDialog()
        }
        session.resetFlow() // an onboarding under way (not pending a restart)
        // `setup()` runs the lifecycle only now, so the fields assigned above and the session
        // reset are already in place.
        val screen = controller.setup().get()
        assertEquals(screen.getString(R.string.tv_facial_biometry_description), screen.findViewById<TextView>(R.id.tvBiometryInfoDescription).text.toString())
        screen.findViewById<Button>(R.id.btnBiometryInfoContinue).performClick()
        val capture = shadowOf(screen).nextStartedActivity
        assertEquals(BiometryCaptureActivity::class.java.name, capture.component?.className)
        // The extras carried 0.5 and 0.75. The capture screen is expected to receive 0.625, which
        // is halfway between them.
        assertEquals(0.625, capture.getDoubleExtra("currentProgress", 0.0), 0.0)
        assertEquals("Introducao1", screen.viewModel.currentFlow)
    }

    /**
     * A host activity for the loading fragment. `results` records each listener callback in the
     * order it arrives. When dagger.android asks the host for an injector, `androidInjector` fills
     * the fragment's fields by hand. The cast means it can serve only an `OnboardLoadingFragment`.
     */
    class LoadingHost : AppCompatActivity(), OnboardLoadingResultListener, HasAndroidInjector {
        val results = mutableListOf<String>()
        override fun onLoadingSuccess() { results.add("success") }
        override fun onLoadingFailure() { results.add("failure") }
        override fun androidInjector() = AndroidInjector<Any> {
            (it as OnboardLoadingFragment).viewModel = OnboardLoadingViewModel(OnboardLoadingViewStateMapper())
            it.systemErrorDialog = SystemErrorDialog()
            it.onboardingTracker = OnboardingTracker(AnalyticsUtils(OnboardSessionModule().provideOnboardSession()))
        }
    }

    @Test
    fun `the loading screen tells its host of success when the success animation ends`() {
        val host = Robolectric.buildActivity(LoadingHost::class.java).setup().get()
        val fragment = OnboardLoadingFragment.newInstance(arrayListOf("tip"), false)
        // `commitNow` attaches the fragment synchronously, so it has been injected and created
        // before `retryLoading` is called.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.retryLoading()
        // Advances the main looper clock by two seconds, so the delayed callbacks that end the
        // loading run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

        // Exactly one success and no failure are expected.
        assertEquals(listOf("success"), host.results)
    }
}
