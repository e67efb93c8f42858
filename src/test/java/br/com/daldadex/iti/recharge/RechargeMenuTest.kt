/*
 * Robolectric tests for the recharge menu. Each test initializes Recharge with fixed route
 * intents, a constant session and an API builder that throws on any service request. It then
 * launches RechargeMainActivity with the intent from the feature's internal routes. One test taps
 * the three menu buttons and reads back the started intents by their action. The other recreates
 * the activity and checks the fragment back stack.
 */
package br.com.daldadex.iti.recharge

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import br.com.daldadex.iti.recharge.init.Recharge
import br.com.daldadex.iti.recharge.init.RechargeParams
import br.com.daldadex.iti.recharge.init.RechargeSessionProvider
import br.com.daldadex.iti.recharge.presentation.RechargeMainActivity
import br.com.daldadex.iti.recharge.presentation.menu.RechargeMenuFragment
import br.com.daldadex.iti.recharge.routes.RechargeExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class RechargeMenuTest {

    /**
     * Each route returns an intent whose action is the route's name, which is how the click test
     * tells the three started screens apart.
     */
    private val routes = object : RechargeExternalRoutes {
        override fun phoneRechargeIntent(context: Context) = Intent("phone")
        override fun transportRechargeIntent(context: Context) = Intent("transport")
        override fun subscriptionRechargeIntent(context: Context) = Intent("subscription")
    }

    @Test
    fun `the menu opens through the feature's routes and each button starts its external screen`() {
        val app = RuntimeEnvironment.getApplication()
        // createService throws through error(), so the test passes only if opening the menu never
        // requests a service.
        Recharge.initialize(
            RechargeParams(
                app, routes,
                object : RechargeSessionProvider { override fun getSessionId() = "session" },
                object : ServiceApiBuilder { override fun <T : Any> createService(type: KClass<T>): T = error("no api") }
            )
        )
        // The intent comes from the feature's own internal routes, so the activity is started the
        // way callers start it.
        val intent = Recharge.createInternalRoutes().createMainIntent(app)
        val activity = Robolectric.buildActivity(RechargeMainActivity::class.java, intent).setup().get()
        // Flushes posted work so the menu fragment is attached before it is looked up in the
        // container.
        shadowOf(Looper.getMainLooper()).idle()

        val menu = activity.supportFragmentManager.findFragmentById(R.id.recharge_fragment_container)
        assertTrue(menu is RechargeMenuFragment)
        val view = menu!!.requireView()

        // nextStartedActivity removes the intent it returns from the shadow's queue, so reading it
        // right after each click yields one action per button, in button order.
        val started = listOf(R.id.btn_phone_recharge, R.id.btn_transport_recharge, R.id.btn_subscription_recharge).map {
            view.findViewById<android.view.View>(it).performClick()
            shadowOf(activity).nextStartedActivity.action
        }
        assertEquals(listOf("phone", "transport", "subscription"), started)
        // Expects that showing the menu put no transaction on the back stack.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun `a recreated menu is not stacked on the restored one`() {
        val app = RuntimeEnvironment.getApplication()
        // Same throwing builder as the first test: the recreate path must not reach any service
        // either.
        val api = object : ServiceApiBuilder { override fun <T : Any> createService(type: KClass<T>): T = error("no api") }
        Recharge.initialize(RechargeParams(app, routes, object : RechargeSessionProvider { override fun getSessionId() = "session" }, api))
        val controller = Robolectric.buildActivity(RechargeMainActivity::class.java, Recharge.createInternalRoutes().createMainIntent(app)).setup()

        // recreate destroys the activity and builds it again from saved state. The count below
        // stays zero only if neither creation pushed a transaction onto the back stack.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, controller.get().supportFragmentManager.backStackEntryCount)
    }
}
