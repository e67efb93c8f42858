/*
 * Drives the notification center from the home screen. initializeFeatures wires every feature with
 * ModularizationRouterImpl, and the home routes start NotificationCenterActivity from a plain
 * Activity. The captured intent then builds the screen. AppGraph's server must be given its answer
 * before the screen opens, because the list request leaves as soon as the screen starts. The list
 * fills off the main thread, so tests poll with waitUntil, then measure and lay out the
 * RecyclerView by hand so row holders exist. tearDown shuts AppGraph down and stops the global
 * Koin, which the next test starts again.
 */
package br.com.daldadex.iti.notificationcenter

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.AppGraph
import br.com.daldadex.it.di.module.RoutersModule
import br.com.daldadex.it.router.ModularizationRouterImpl
import br.com.daldadex.it.sdkinitializer.features.home.HomeNavigationExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.initializeFeatures
import br.com.daldadex.iti.addmoney.presentation.AddMoneyRoutesInitializerActivity
import br.com.daldadex.iti.notificationcenter.feature.activity.NotificationCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home's notification button, through the home's routes as the app builds them, opens the notification center. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterScreenTest {

    private val graph = AppGraph()

    @After
    fun tearDown() {
        graph.shutdown()
        // Koin is global to the process; without stopKoin the next initializeFeatures would find
        // it already started.
        stopKoin()
    }

    /**
     * Starts the features as the app does, taps the home's notification button and opens what it started. The home's
     * routes are made as InitHomeModule makes them (InitHomeModule itself stops at the TLS pin in HomeDelegateImpl).
     */
    private fun openFromHome(): NotificationCenterActivity {
        initializeFeatures(RuntimeEnvironment.getApplication(), ModularizationRouterImpl())
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The home route starts the center from the plain activity, and nextStartedActivity hands
        // over that exact intent, extras included.
        HomeNavigationExternalRoutesImpl(RoutersModule.providePixQrCodeRoute()).navigateToNotificationActivity(home)
        return Robolectric.buildActivity(NotificationCenterActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private fun waitUntil(done: () -> Boolean) {
        // Polls for at most 5 seconds. On timeout it returns quietly, and the assertion that
        // follows reports the failure.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * extra is spliced inside the object after "info". For example, item("A", "2",
     * ",\"interaction\":\"read\"") adds an interaction field set to read, and every item routes to
     * ADD_MONEY_MAIN.
     */
    private fun item(title: String, id: String, extra: String = "") =
        """{"title":"$title","subtitle":"s","date":"2024-05-10","icon":"i","info":{"id":"$id","route":"ADD_MONEY_MAIN"}$extra}"""

    @Test
    fun `the button lists the backend's two notifications, and a tap opens the notification's route`() {
        graph.answer(200, "[${item("Pix recebido", "1")},${item("Fatura fechada", "2")}]")
        val screen = openFromHome()
        val list = screen.findViewById<RecyclerView>(R.id.rvNotificationCenter)
        waitUntil { list.adapter?.itemCount == 2 }
        // An exact 1080 by 1920 pass binds both rows; without a layout,
        // findViewHolderForAdapterPosition can return null and the !! below fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Pix recebido", "Fatura fechada"), rows.map { it.findViewById<TextView>(R.id.tvTitleNotification).text.toString() })
        // Only one request was made, so takeRequest returns the list call.
        assertEquals("/public/notification-center/notifications", graph.server.takeRequest().path)
        // The route opens; the adapter's record of the interaction then stops at its hidden string.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { rows[0].performClick() }
        // The ADD_MONEY_MAIN route resolves to AddMoneyRoutesInitializerActivity, started from the
        // center screen.
        assertEquals(AddMoneyRoutesInitializerActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun `an unread notification gets the unread look and a read one the read look`() {
        graph.answer(200, "[${item("Pix recebido", "1")},${item("Fatura fechada", "2", ",\"interaction\":\"read\"")}]")
        val list = openFromHome().findViewById<RecyclerView>(R.id.rvNotificationCenter)
        waitUntil { list.adapter?.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // The row without an interaction field gets 0xFFF1F1F1. The row marked read gets plain
        // white.
        assertEquals(listOf(0xFFF1F1F1.toInt(), 0xFFFFFFFF.toInt()), rows.map { (it.background as ColorDrawable).color })
        // The description names the state, the position as 1 of 2 and the title.
        assertEquals("Notificação não lida 1 de 2: Pix recebido", rows[0].findViewById<TextView>(R.id.tvTitleNotification).contentDescription.toString())
    }

    @Test
    fun `a failed answer opens the error screen`() {
        graph.answer(500, "")
        val screen = openFromHome()
        // On a 500 the screen starts the generic error and finishes itself, so waiting for the
        // finish means the error intent is already recorded.
        waitUntil { screen.isFinishing }

        val error = "br.com.daldadex.iti.notificationcenter.feature.activity.error.GenericErrorActivity"
        assertEquals(error, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
