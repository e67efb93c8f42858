/*
 * Checks that the app router's intent builders target the expected screens and carry the expected
 * extras, both when called directly and when called through external route classes that delegate
 * to it. Most checks only build intents from the application context. The external-route test
 * starts activities from an activity that has not been set up and reads them back from
 * Robolectric's started queue. One test adds a route to the shared navigation registry before
 * resolving it by name.
 */
package br.com.daldadex.it.router

import android.app.Application
import android.content.Context
import android.content.Intent
import br.com.daldadex.it.sdkinitializer.features.mybusiness.chargeback.MyBusinessChargebackExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.mybusiness.manage.MyBusinessManageExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.openfinancepayment.OpenFinancePaymentExternalRoutesImpl
import br.com.daldadex.it.sdkinitializer.features.paymentbarcode.PaymentBarcodeExternalRoutesImpl
import br.com.daldadex.iti.feature.ui.activity.AttendanceSearchFaqActivity
import br.com.daldadex.iti.feature.ui.activity.ChatMessengerActivity
import br.com.daldadex.iti.home.ui.HomeActivity
import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute
import br.com.daldadex.iti.portability.presentation.feature.hub.SalaryPortabilityHubActivity
import br.com.daldadex.iti.recallfaces.presentation.RecallFacesActivity
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import br.com.daldadex.iti.sdk.navigation.Route
import com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app router's intents reach the screens their names say, also through the external routes that use it. */
@RunWith(RobolectricTestRunner::class)
class ModularizationRouterImplTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val router = ModularizationRouterImpl()

    private fun Intent.target() = component?.className

    /**
     * The activity is built but not set up. Robolectric still records the activities it starts,
     * which is all these tests read.
     */
    private val activity = Robolectric.buildActivity(android.app.Activity::class.java).get()

    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun homeAndMainOpenHome() {
        // Three different entry points are expected to open the same home screen.
        listOf(router.homeIntent(context), router.getMainIntent(context), router.getHomeIntent(activity))
            .forEach { assertEquals(HomeActivity::class.java.name, it.target()) }
        // destinyName holds the home screen's class name.
        assertEquals(HomeActivity::class.java.name, router.destinyName)
        // createIntent is expected to set the keyOpenQrCodeCamera extra to true.
        assertTrue(router.createIntent(context).getBooleanExtra("keyOpenQrCodeCamera", false))
    }

    @Test
    fun chatAndAttendanceOpenTheirScreens() {
        assertEquals(ChatMessengerActivity::class.java.name, router.chatIntent(context).target())
        assertEquals(ChatMessengerActivity::class.java.name, router.openChat(context, "hi").target())
        assertEquals(AttendanceSearchFaqActivity::class.java.name, router.attendanceFaqIntent(context).target())
        // The title passed to openAttendanceFaq is placed in the "title" extra.
        assertEquals("FAQ", router.openAttendanceFaq(context, "FAQ").getStringExtra("title"))
    }

    @Test
    fun linkOpensTheUrl() {
        // The URL is expected unchanged as the data of a VIEW intent.
        val intent = router.linkIntent(context, "https://example.org/a")
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/a", intent.dataString)
    }

    @Test
    fun featureEntriesOpenTheFeatures() {
        assertEquals(RecallFacesActivity::class.java.name, router.recallFacesRouteIntent(context).target())
        assertEquals(SalaryPortabilityHubActivity::class.java.name, router.openPortability(context).target())
        assertEquals(MyPixLimitsActivity::class.java.name, router.getRouterIntent(context).target())
        // The route is registered in a shared registry, and createRouteIntent then resolves it by
        // its name.
        ItiNavigation.registerRoute(Route("NAV_TEST", ChatMessengerActivity::class))
        assertEquals(ChatMessengerActivity::class.java.name, router.createRouteIntent(context, "NAV_TEST").target())
    }

    @Test
    fun externalRoutesOpenThroughTheRouter() {
        val chargeback = MyBusinessChargebackExternalRoutesImpl()
        chargeback.openItiHome(activity)
        assertEquals(HomeActivity::class.java.name, started().target())
        chargeback.openAttendanceFaq(activity)
        assertEquals(AttendanceSearchFaqActivity::class.java.name, started().target())
        MyBusinessManageExternalRoutesImpl(context).openPixSale(activity)
        assertEquals(ChatMessengerActivity::class.java.name, started().target())
        // The stub QR code route returns bare intents, so the home check below does not depend on
        // a real QR code route.
        val qrCode = object : PixQrCodeRoute {
            override fun getIntent(context: Context) = Intent()
            override fun getQrCodeIntentForKey(context: Context, key: String, fromKeyList: Boolean, fromPixHub: Boolean) = Intent()
        }
        // openHome is expected to build the home intent itself rather than use the QR code route.
        assertEquals(HomeActivity::class.java.name, PaymentBarcodeExternalRoutesImpl(qrCode).openHome(context).target())
        assertEquals(MyPixLimitsActivity::class.java.name, OpenFinancePaymentExternalRoutesImpl().getPaymentLimitsIntent(context).target())
    }
}
