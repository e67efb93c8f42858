/*
 * Checks how the timeline is reached and where cancellation reasons come from. It covers V4 route
 * registration, the timeline main route's intent, the details router, and injection of two
 * timeline screens. Several of these calls are expected to throw, and the asserts pin the exact
 * exception type. The cancellation reasons are then read through TimelineModule's view model over
 * a scripted backend. The AppGraph is lazy, so if no test touched it, tearDown's shutdown is what
 * builds it.
 */
package br.com.daldadex.it.features.timeline

import android.content.Intent
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.features.timeline.chargesmanagementdetails.TimelineChargesManagementDetailsActivity
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.TimelineItemWithdrawal
import br.com.daldadex.it.router.TimelineModularizationRouterImpl
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptReasonsActivity
import br.com.daldadex.it.features.timeline.di.TimelineModule
import br.com.daldadex.it.model.repositories.itau.ItauBackend
import br.com.daldadex.it.modularization.navigation.route.TimelineMainRoute
import br.com.daldadex.it.navigation.ItiV4Routes
import br.com.daldadex.iti.routes.data.TimelineMainParams
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import com.daldadex.iti.core.StateSuccess
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TimelineRoutesAndCancellationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    @Test
    fun v4RoutesStopAtThePrepaidCancelCardRoutesHiddenNameAndTheTimelineRouteOpensTheTimeline() {
        // registerRoutes reaches the prepaid routes before the timeline's: PrepaidCancelCardRoute's name reads its empty data.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { ItiV4Routes.registerRoutes() }

        // The full registration stops early, so only TimelineMainRoute is registered here; after
        // that, intentFor resolves "TIMELINE_MAIN" to TimelineActivity.
        ItiNavigation.register(TimelineMainRoute())
        assertEquals(TimelineActivity::class.java.name, ItiNavigation.intentFor(app, "TIMELINE_MAIN").component?.className)
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context. The started intent carries isRedirected as the EXTRA_IS_REDIRECTED boolean.
        TimelineMainRoute().navigate(app, TimelineMainParams(isRedirected = true), Intent.FLAG_ACTIVITY_NEW_TASK, null)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TimelineActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra(TimelineMainRoute.EXTRA_IS_REDIRECTED, false))
    }

    @Test
    fun cancellingATransferStopsInItsInjectionAndTheReasonsComeFromTheAppRepository() {
        // The screen's creation is expected to stop during injection, so the reasons are checked
        // below through the view model directly.
        graph.assertInjectionStopsAtTheNotificationManagersHiddenName(CancellationReceiptReasonsActivity::class.java, Intent().putExtra("", "tx-1"))

        // This test builds its own backend, separate from the graph's, and shuts it down only
        // after idling so that the answer is consumed first.
        val backend = ItauBackend()
        backend.answer(200, """{"cancellation_reasons":[{"id":1,"code":"C1","description":"Paguei errado"}]}""")
        val viewModel = TimelineModule().provideCancellationReceiptViewModel(TimelineModule().providesTransferReversalUseCase(backend.repository, Gson()))
        viewModel.loadCancellationReasons()
        ShadowLooper.idleMainLooper()
        backend.shutdown()

        // The single reason in the canned answer yields a reasons list of size 1 inside the
        // StateSuccess that loadCancellationReasons posts.
        assertEquals(1, (viewModel.getCancellationReasons().value as StateSuccess).data.reasons.size)
    }

    /**
     * Builds a withdrawal row from a VO with only its transaction type set; it serves both as the
     * router's input and as an intent extra.
     */
    private fun withdrawal() = TimelineItemWithdrawal(Gson().fromJson("""{"transaction":{"type":"WITHDRAWAL_DEBIT"}}""", TimelineItemVO::class.java))

    @Test
    fun timelineRouterStopsAtItsHiddenChargeTypeNames() {
        // The first charge type decodes to "" from its empty data; the second reads 21 chars of an empty array.
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            TimelineModularizationRouterImpl().getTimelineDetailsIntent(app, withdrawal())
        }
    }

    @Test
    fun chargeDetailsStopInTheirInjection() =
        graph.assertInjectionStopsAtTheNotificationManagersHiddenName(TimelineChargesManagementDetailsActivity::class.java, Intent().putExtra("", withdrawal()))
}
