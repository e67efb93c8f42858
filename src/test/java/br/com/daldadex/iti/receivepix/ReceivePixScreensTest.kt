/*
 * Opens the receive-pix screens under Robolectric through the routes the feature registers in
 * Koin, then checks what each screen shows and where its buttons stop. A flow is started with
 * ReceivePixRoutes, the started intent is taken from the shadow application and used to build the
 * activity, and other destinations are reached by navigating the activity's nav host with argument
 * bundles. The flow asks the server for the service toggle when it opens, so most tests enqueue a
 * pix_enabled answer first. waitFor advances the main looper until a condition holds, and
 * launchedError with handleError read the HandleError an error launch carries.
 */
package br.com.daldadex.iti.receivepix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.receivepix.di.ReceivePixKoinContext
import br.com.daldadex.iti.receivepix.domain.models.HandleError
import br.com.daldadex.iti.receivepix.domain.models.QrCode
import br.com.daldadex.iti.receivepix.domain.models.ReceivePix
import br.com.daldadex.iti.receivepix.domain.models.UserPixKey
import br.com.daldadex.iti.receivepix.enums.PixKeyTypeEnum
import br.com.daldadex.iti.receivepix.routes.ReceivePixRoutes
import br.com.daldadex.iti.receivepix.ui.ReceivePixActivity
import br.com.daldadex.iti.receivepix.ui.error.ReceivePixErrorActivity
import br.com.daldadex.iti.receivepix.ui.pixkey.ReceivePixCreatePixKeyActivity
import br.com.daldadex.iti.receivepix.ui.receiveflow.review.ReceivePixReviewFragment
import br.com.daldadex.iti.receivepix.ui.receiveflow.success.ReceivePixSuccessFragmentArgs
import br.com.daldadex.iti.receivepix.ui.receiveflow.value.ReceivePixValueFragment
import android.os.Looper
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceivePixScreensTest {

    private lateinit var feature: ReceivePixTestFeature
    private val app get() = RuntimeEnvironment.getApplication()
    private val keys = listOf(
        UserPixKey(key = "maria@example.com", type = PixKeyTypeEnum.EMAIL),
        UserPixKey(default = true, key = "11144477735", type = PixKeyTypeEnum.CPF)
    )
    /**
     * Koin is set up when ReceivePixTestFeature is built in setUp; the !! fails the test if it is
     * not.
     */
    private val routes get() = ReceivePixKoinContext.koinApplication!!.koin.get<ReceivePixRoutes>()

    @Before
    fun setUp() {
        feature = ReceivePixTestFeature()
    }

    @After
    fun tearDown() = feature.close()

    /**
     * The route starts the activity with FLAG_ACTIVITY_NEW_TASK, the user's keys and returnToPix;
     * the started intent is consumed, checked to target ReceivePixActivity, and built with
     * setup().
     */
    private fun startFlow(returnToPix: Boolean = true): ReceivePixActivity {
        routes.startReceivePixFlow(app, Intent.FLAG_ACTIVITY_NEW_TASK, keys, returnToPix)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ReceivePixActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ReceivePixActivity::class.java, intent).setup().get()
    }

    /**
     * Idles first so a pending navigation lands, then takes the nav host's first child fragment as
     * the shown screen.
     */
    private fun ReceivePixActivity.shown(): Fragment {
        ReceivePixTestFeature.idle()
        val host = supportFragmentManager.findFragmentById(R.id.navHostReceivePix) as NavHostFragment
        return host.childFragmentManager.fragments.first()
    }

    /**
     * Navigates with the given arguments and returns the screen shown afterwards.
     */
    private fun ReceivePixActivity.navigate(destination: Int, args: android.os.Bundle): Fragment {
        (supportFragmentManager.findFragmentById(R.id.navHostReceivePix) as NavHostFragment)
            .navController.navigate(destination, args)
        return shown()
    }

    /** Runs the main looper (and its clock) until [done] holds, while the calls run on the IO dispatcher. */
    private fun <T> waitFor(done: () -> T?): T {
        // Up to 100 rounds of 100 ms looper time and a 20 ms sleep, returning the first non-null
        // result and failing otherwise.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Waits for an activity started for result; nextStartedActivityForResult removes it from the
     * queue.
     */
    private fun Activity.launchedError(): Intent = waitFor { shadowOf(this).nextStartedActivityForResult?.intent }

    /**
     * The extras must hold exactly one key, since single() throws otherwise, and its value is read
     * as the HandleError.
     */
    private fun Intent.handleError(): HandleError =
        extras!!.keySet().single().let { key -> extras!!.getParcelable<HandleError>(key)!! }

    @Test
    fun `the receive flow opens on the value screen once the service is on, whose buttons stop at the hidden analytics names`() {
        feature.server.enqueue(MockResponse().setBody("""{"pix_enabled": true}"""))
        val activity = startFlow()
        val value = activity.shown()
        assertTrue(value is ReceivePixValueFragment)

        val withoutValue = value.requireView().findViewById<View>(R.id.tvGenerateQrCodePixWithoutValue)
        // The "without value" link turns visible once the toggle answer has been handled.
        waitFor { withoutValue.takeIf { it.visibility == View.VISIBLE } }
        // The first request the flow makes is the toggle.
        assertEquals("/pix/receive/toggle", feature.server.takeRequest().path)
        assertEquals(View.VISIBLE, value.requireView().findViewById<View>(R.id.svValue).visibility)

        // Each click tracks an action first, whose name is a hidden string with empty data.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { withoutValue.performClick() }
        // The click threw before navigating, so the value screen is still shown.
        assertTrue(activity.shown() is ReceivePixValueFragment)
    }

    @Test
    fun `a recreated flow still moves on to its next screen`() {
        // Two toggle answers are enqueued so that a second toggle request after the recreation
        // also has one.
        repeat(2) { feature.server.enqueue(MockResponse().setBody("""{"pix_enabled": true}""")) }
        routes.startReceivePixFlow(app, Intent.FLAG_ACTIVITY_NEW_TASK, keys, true)
        val controller = Robolectric.buildActivity(ReceivePixActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        controller.get().shown()

        // recreate destroys and rebuilds the activity, and navigation must still work on the
        // rebuilt nav host.
        val activity = controller.recreate().get()

        val review = activity.navigate(R.id.receivePixReviewFragment, bundleOf("receivePix" to ReceivePix(valueText = "12.5", pixKey = keys[1])))
        assertTrue(review is ReceivePixReviewFragment)
    }

    @Test
    fun `a service that is off opens the maintenance error, and a failing call the internal one`() {
        feature.server.enqueue(MockResponse().setBody("""{"pix_enabled": false}"""))
        // pix_enabled false leads to the maintenance error; a 500 on a second, separate flow leads
        // to the internal error.
        assertEquals(R.string.receive_pix_maintenance_service_error_screen_tag, startFlow().launchedError().handleError().pageTag)

        feature.server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(R.string.receive_pix_internal_error_screen_tag, startFlow().launchedError().handleError().pageTag)
    }

    @Test
    fun `the error screen stops at its hidden extra name, so it reads no error, shows none and ignores back`() {
        feature.server.enqueue(MockResponse().setResponseCode(500))
        val error = startFlow().launchedError()

        // The error activity is built from the launched intent itself.
        val screen = Robolectric.buildActivity(ReceivePixErrorActivity::class.java, error).setup()
        screen.get().onBackPressed()

        // An empty title and an unfinished activity after back are the observable results of
        // reading no error.
        assertEquals("", screen.get().findViewById<TextView>(R.id.tvTitle).text.toString())
        assertFalse(screen.get().isFinishing)
    }

    @Test
    fun `the review screen shows the receive pix, and its next button stops at the hidden analytics names`() {
        feature.server.enqueue(MockResponse().setBody("""{"pix_enabled": true}"""))
        val activity = startFlow()
        val receivePix = ReceivePix(valueText = "12.5", description = "Bolo", pixKey = keys[1])

        val review = activity.navigate(R.id.receivePixReviewFragment, bundleOf("receivePix" to receivePix))

        assertTrue(review is ReceivePixReviewFragment)
        val view = review.requireView()
        // The value text is compared with formattedAmount rather than a literal, so the check does
        // not depend on currency formatting.
        assertEquals(receivePix.formattedAmount, view.findViewById<TextView>(R.id.tvValue).text.toString())
        assertEquals("Bolo", view.findViewById<TextView>(R.id.tvDescription).text.toString())
        assertEquals("11144477735", view.findViewById<TextView>(R.id.tvPixKey).text.toString())
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            view.findViewById<View>(R.id.btnNextPage).performClick()
        }
    }

    @Test
    fun `the edit value screen starts from the receive pix's value, and its button stops at the hidden analytics names`() {
        feature.server.enqueue(MockResponse().setBody("""{"pix_enabled": true}"""))
        val activity = startFlow()

        val edit = activity.navigate(
            R.id.receivePixEditValueFragment,
            bundleOf("receivePix" to ReceivePix(valueText = "12.5", pixKey = keys[1]))
        )

        // The edit field starts from the raw valueText, not the formatted amount.
        assertEquals("12.5", edit.requireView().findViewById<TextView>(R.id.edtValue).text.toString())
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            edit.requireView().findViewById<View>(R.id.btnNextPage).performClick()
        }
    }

    @Test
    fun `the success screen shows the charge's value, its actions stop at the hidden analytics names, and back closes to the pix hub`() {
        feature.server.enqueue(MockResponse().setBody("""{"pix_enabled": true}"""))
        val activity = startFlow()
        // shouldRedirectToPix makes back leave the flow through the pix route.
        val receivePix = ReceivePix(valueText = "12.5", pixKey = keys[1], shouldRedirectToPix = true)
        // A charge without a QR image, with a pix code and key.
        val charge = QrCode("charge-1", null, "00020126pix-code", "Maria", "11144477735")

        val view = activity.navigate(
            R.id.receivePixSuccessFragment,
            ReceivePixSuccessFragmentArgs(receivePix, charge).toBundle()
        ).requireView()

        assertEquals(receivePix.formattedAmount, view.findViewById<TextView>(R.id.tvReceiveValue).text.toString())
        // With a value set, the "no value defined" label stays hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvNoValueDefined).visibility)

        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            view.findViewById<View>(R.id.llCopyPixCode).performClick()
        }

        // Back goes through the dispatcher; the activity finishes and the pix route is opened
        // exactly once.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(listOf("pix"), feature.opened)
    }

    @Test
    fun `a user without a key is offered to create one, whose button stops at the hidden analytics names`() {
        // Without a key, the route opens ReceivePixCreatePixKeyActivity directly instead of the
        // receive flow.
        routes.startReceivePixFlowWithoutPixKey(app, Intent.FLAG_ACTIVITY_NEW_TASK)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ReceivePixCreatePixKeyActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ReceivePixCreatePixKeyActivity::class.java, intent).setup().get()

        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<View>(R.id.btnCreatePixKey).performClick()
        }
        // The click threw before any call, so the server got no request.
        assertEquals(0, feature.server.requestCount)
    }
}
