package br.com.daldadex.it.features.timeline

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.chargesmanagementdetails.TimelineChargesManagementDetailsActivity
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.TimelineItemWithdrawal
import br.com.daldadex.it.router.TimelineModularizationRouterImpl
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptReasonsActivity
import br.com.daldadex.it.features.timeline.cancellation.CancellationReceiptSuccessActivity
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.model.repositories.ApiRepository
import br.com.daldadex.it.modularization.navigation.route.TimelineMainRoute
import br.com.daldadex.it.navigation.ItiV4Routes
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReason
import br.com.daldadex.iti.deleteaccount.domain.models.CancellationReasonsResponse
import br.com.daldadex.iti.home.common.HomeRoutes
import br.com.daldadex.iti.home.ui.HomeActivity
import br.com.daldadex.iti.routes.data.TimelineMainParams
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import com.google.gson.Gson
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TimelineTestApplication::class)
class TimelineRoutesAndCancellationTest {

    private val app get() = RuntimeEnvironment.getApplication() as TimelineTestApplication

    @Test
    fun v4RoutesStopAtThePrepaidCancelCardRoutesHiddenNameAndTheTimelineRouteOpensTheTimeline() {
        // registerRoutes reaches the prepaid routes before the timeline's: PrepaidCancelCardRoute's name reads its empty data.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { ItiV4Routes.registerRoutes() }

        ItiNavigation.register(TimelineMainRoute())
        assertEquals(TimelineActivity::class.java.name, ItiNavigation.intentFor(app, "TIMELINE_MAIN").component?.className)
        TimelineMainRoute().navigate(app, TimelineMainParams(isRedirected = true), Intent.FLAG_ACTIVITY_NEW_TASK, null)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TimelineActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra(TimelineMainRoute.EXTRA_IS_REDIRECTED, false))
    }

    @Test
    fun cancellingATransferListsTheReasonsAndReversesItWithThePickedOne() {
        val reversed = mutableListOf<Any?>()
        app.api = Proxy.newProxyInstance(ApiRepository::class.java.classLoader, arrayOf(ApiRepository::class.java)) { _, method, args ->
            when (method.name) {
                "cancellationReasons" -> Single.just(CancellationReasonsResponse(listOf(CancellationReason(1, "C1", "Paguei errado"))))
                "reverseTransfer" -> Single.just(Gson().fromJson("{}", PerformTransactionResponse::class.java)).also { reversed += args[0] }
                else -> null
            }
        } as ApiRepository
        // The transaction id's extra key is a hidden string that decodes to "" from its empty data.
        val intent = Intent(app, CancellationReceiptReasonsActivity::class.java).putExtra("", "tx-1")
        val activity = Robolectric.buildActivity(CancellationReceiptReasonsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val reasons = activity.findViewById<RecyclerView>(R.id.rvCancellationReasons).apply { measure(0, 0); layout(0, 0, 1080, 1920) }

        assertEquals(1, reasons.childCount)
        reasons.getChildAt(0).findViewById<RadioButton>(R.id.rbCancellationReason).performClick()
        assertTrue(activity.findViewById<View>(R.id.btCancellationReceiptOption).isEnabled)
        activity.findViewById<View>(R.id.btCancellationReceiptOption).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, reversed.size)
        assertEquals(CancellationReceiptSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun cancellationSuccessReturnsToTheTimelineOverAFreshHome() {
        HomeRoutes.registerRoutes()
        val activity = Robolectric.buildActivity(CancellationReceiptSuccessActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btCancellationReceiptTimelineReturn).performClick()

        // Robolectric hands the started intents back last first.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList().reversed()
        assertEquals(listOf(HomeActivity::class.java.name, TimelineActivity::class.java.name), started)
    }

    private fun withdrawal() = TimelineItemWithdrawal(Gson().fromJson("""{"transaction":{"type":"WITHDRAWAL_DEBIT"}}""", TimelineItemVO::class.java))

    @Test
    fun timelineRouterStopsAtItsHiddenChargeTypeNames() {
        // The first charge type decodes to "" from its empty data; the second reads 21 chars of an empty array.
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            TimelineModularizationRouterImpl().getTimelineDetailsIntent(app, withdrawal())
        }
    }

    @Test
    fun chargeDetailsStopAtTheirHiddenChargeStatusNames() {
        // The item's extra key decodes to "" from its empty data; the status names read an empty state array.
        val intent = Intent(app, TimelineChargesManagementDetailsActivity::class.java).putExtra("", withdrawal())
        val controller = Robolectric.buildActivity(TimelineChargesManagementDetailsActivity::class.java, intent)
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { controller.setup() }
    }
}
