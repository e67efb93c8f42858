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
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The biometry screens' view models, as their modules build them. */
@RunWith(RobolectricTestRunner::class)
class OnboardBiometryTest {

    private val session = OnboardSessionModule().provideOnboardSession()
    private var cloudTips: Single<List<String>> = Single.just(listOf("cloud tip"))
    private val server = Proxy.newProxyInstance(
        OnboardRepository::class.java.classLoader, arrayOf(OnboardRepository::class.java)
    ) { _, method, _ -> if (method.name == "getTipsList") cloudTips else Single.never<Any>() } as OnboardRepository
    private val kept = object : OnboardLocalJsonRepository {
        override fun getLegalFormList(): Single<LegalFormResponse> = Single.never()
        override fun getCnaeList(): Single<CnaeResponse> = Single.never()
        override fun saveLoadingTips(loadingTipsJSON: String) = Unit
        override fun getLoadingTips() = "[\"kept tip\"]"
    }

    @After
    fun tearDown() {
        SessionUtil.features.clear()
    }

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
        assertEquals(listOf("kept tip"), wayoutTips())
        SessionUtil.features["feat_caronte_tips"] = true
        assertEquals(listOf("cloud tip"), wayoutTips())
        cloudTips = Single.error(IllegalStateException("offline"))
        assertEquals(listOf("kept tip"), wayoutTips())
    }
}
