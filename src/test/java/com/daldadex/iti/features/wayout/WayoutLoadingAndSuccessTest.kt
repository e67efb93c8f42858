/*
 * Exercises the wayout loading and success screens through their view models and one tips view,
 * and checks the state each call publishes. The loading view model moves from showLoadingState to
 * either showSuccess or showError. Each test reads viewState.value right after the call, so the
 * assertions depend on the state being set synchronously. Only the tips test needs an activity and
 * the main looper. The success test wires a counting OnboardUserDataRepository and a
 * SharedPreferences-backed local repository into the success view model.
 */
package com.daldadex.iti.features.wayout

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.feature.temp.views.tipscontainer.TipsContainerView
import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.features.wayout.data.repository.WayoutLocalRepository
import com.daldadex.iti.features.wayout.loading.LoadingViewModel
import com.daldadex.iti.features.wayout.loading.LoadingViewState
import com.daldadex.iti.features.wayout.loading.LoadingViewStateMapper
import com.daldadex.iti.features.wayout.success.WayoutSuccessAction
import com.daldadex.iti.features.wayout.success.WayoutSuccessStateMapper
import com.daldadex.iti.features.wayout.success.WayoutSuccessViewModel
import com.daldadex.iti.features.wayout.success.WayoutSuccessViewState
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase
import io.reactivex.Single
import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Robolectric runner supplies the resources, the activity builder and the main looper used
 * below.
 */
@RunWith(RobolectricTestRunner::class)
class WayoutLoadingAndSuccessTest {

    @Test
    fun loadingShowsTheTipsAndFillsTheBarOnSuccess() {
        // While loading, the bar animates to 900 of a total of 1_000. showSuccess then reports
        // both values as 1_000, so a full bar marks success.
        val viewModel = LoadingViewModel(LoadingViewStateMapper())

        viewModel.showLoadingState(arrayListOf("tip one", "tip two"))
        val load = viewModel.viewState.value as LoadingViewState.Load
        assertEquals(R.string.module_wayout_loading_title_, load.title)
        assertEquals(900, load.progressAnimateToValue)
        assertEquals(1_000, load.progressTotalValue)
        // The tips come back as tip texts in the same order they were passed in.
        assertEquals(listOf("tip one", "tip two"), load.tipsViewEntity.tipsList.map { it.tipText })

        viewModel.showSuccess()
        assertEquals(LoadingViewState.Success(1_000, 1_000), viewModel.viewState.value)
    }

    @Test
    fun theTipSlidesOutWhenItsFlippingTimeIsUp() {
        // The tips view needs a real activity context and must be attached with setContentView
        // before its timers can run.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tips = TipsContainerView(activity)
        activity.setContentView(tips)
        val load = LoadingViewModel(LoadingViewStateMapper()).apply { showLoadingState(arrayListOf("tip one")) }
            .viewState.value as LoadingViewState.Load

        // Only the flipping interval is kept short. The test therefore expects the view to hide
        // because of the flip timer, well within the two-second wait below.
        tips.setTips(TipsContainerView.ViewEntity(load.tipsViewEntity.tipsList, flippingInterval = 10, tipsInterval = 60_000))
        val deadline = System.currentTimeMillis() + 2_000
        // Each pass runs the pending main-looper tasks and then sleeps 20 ms of real time. The
        // 2_000 ms deadline ends the loop, so a view that never hides fails the assertion instead
        // of hanging.
        while (tips.visibility != View.INVISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(View.INVISIBLE, tips.visibility)
    }

    @Test
    fun networkErrorsAndOtherFailuresShowDifferentScreens() {
        val viewModel = LoadingViewModel(LoadingViewStateMapper())

        // A SocketTimeoutException maps to NetworkError. Any other exception, such as this
        // IllegalStateException, maps to SystemFailure.
        viewModel.showError(SocketTimeoutException())
        assertEquals(LoadingViewState.NetworkError, viewModel.viewState.value)

        viewModel.showError(IllegalStateException("500"))
        assertEquals(LoadingViewState.SystemFailure, viewModel.viewState.value)
    }

    @Test
    fun successClearsTheOnboardingData() {
        // Counts calls to clearOnboardUserData, so the test can check that clearing happens
        // exactly once.
        var cleared = 0
        val onboardData = object : OnboardUserDataRepository {
            // Reading the onboarding data throws, so the test also fails if the success path tries
            // to read it.
            override fun getOnboardUserData(): Single<OnboardUserDataBO> = throw UnsupportedOperationException()
            override fun saveOnboardUserData(userOnboardDTO: UserOnboardDTO) = Unit
            override fun clearOnboardUserData() {
                cleared++
            }
        }
        // A preferences file of its own keeps this test's stored values apart from the other test
        // classes.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("wayout-success", Context.MODE_PRIVATE)
        val localRepository = WayoutLocalRepository(preferences)
        val viewModel = WayoutSuccessViewModel(
            WayoutSuccessStateMapper(), ClearOnboardUserDataUseCase(onboardData), localRepository
        )

        // The state is loaded first and the local data cleared second; the assertions check the
        // result of both calls.
        viewModel.loadViewState()
        viewModel.clearLocalData()

        val load = viewModel.viewState.value as WayoutSuccessViewState.Load
        assertEquals(R.string.module_wayout_success_section_title, load.sectionTitle)
        assertEquals(R.drawable.wayout_success, load.image)
        assertEquals(1, cleared)

        // Exit arrives as an action on actions, not as a new view state.
        viewModel.onExitClicked()
        assertEquals(WayoutSuccessAction.Exit, viewModel.actions.value)
    }
}
