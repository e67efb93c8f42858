/*
 * Runs the collateral screens against the MockWebServer of CollateralTestFeature, whose queued
 * responses are served in order. The intent from CollateralFeature.createRoutes starts
 * CollateralStartActivity, which loads the user's state and opens the next screen. awaitNext polls
 * until that next intent is started. Other tests start the details and error activities directly,
 * check the retry result, and show the feedback sheet over an error screen. The companion's
 * START_JSON and DETAILS_JSON hold the bodies the server returns.
 */
package br.com.daldadex.iti.collateral

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.collateral.CollateralTestFeature.Companion.idle
import br.com.daldadex.iti.collateral.domain.vo.CollateralStartVO
import br.com.daldadex.iti.collateral.init.CollateralFeature
import br.com.daldadex.iti.collateral.presentation.collateral.cashout.CollateralCashOutActivity
import br.com.daldadex.iti.collateral.presentation.collateral.details.CollateralDetailsActivity
import br.com.daldadex.iti.collateral.presentation.collateral.introduction.CollateralIntroductionActivity
import br.com.daldadex.iti.collateral.presentation.collateral.start.CollateralStartActivity
import br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.model.CollateralFeedbackTracker
import br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.presentation.CollateralFeedbackDialogView
import br.com.daldadex.iti.collateral.presentation.error.CollateralErrorActivity
import br.com.daldadex.iti.collateral.presentation.error.ErrorType
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollateralScreensTest {

    private val feature = CollateralTestFeature()

    @After
    fun tearDown() = feature.close()

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /**
     * Tries up to 100 times, sleeping 20 ms and idling, until the shadow reports a started
     * activity. nextStartedActivity removes the intent it returns, so a second call yields the
     * screen opened after it. It fails with "no screen was opened" after about two seconds.
     */
    private fun Activity.awaitNext(): Intent {
        var next: Intent? = null
        repeat(100) { if (next == null) { Thread.sleep(20); idle(); next = shadowOf(this).nextStartedActivity } }
        return checkNotNull(next) { "no screen was opened" }
    }

    /**
     * Goes through the feature's public route instead of building the intent by hand, so the
     * contents of the route's intent are exercised too.
     */
    private fun startScreen(): CollateralStartActivity =
        start(CollateralStartActivity::class.java, CollateralFeature.createRoutes().createStartIntent(RuntimeEnvironment.getApplication()))

    @Test
    fun `the route's start screen loads the user's state and opens the introduction on the first run`() {
        // %b fills mobile_has_collateral_subaccount; false, meaning no collateral held, leads to
        // the introduction.
        feature.server.enqueue(MockResponse().setBody(START_JSON.format(false)))

        val next = startScreen().awaitNext()

        assertEquals(CollateralIntroductionActivity::class.java.name, next.component!!.className)
        val vo = next.getParcelableExtra<CollateralStartVO>("extra_collateral")!!
        assertEquals("https://terms", vo.mobileTermsLink)
        // takeRequest returns the earliest recorded request, here the state load.
        assertEquals("GET", feature.server.takeRequest().method)
    }

    @Test
    fun `a user who holds a collateral goes straight to its details`() {
        feature.server.enqueue(MockResponse().setBody(START_JSON.format(true)))

        val next = startScreen().awaitNext()

        assertEquals(CollateralDetailsActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun `a failed load opens the error screen with a retry, which loads again`() {
        // Responses are served in queue order: the first load gets a 500, and the retried load
        // gets a user who holds a collateral.
        feature.server.enqueue(MockResponse().setResponseCode(500))
        feature.server.enqueue(MockResponse().setBody(START_JSON.format(true)))
        val screen = startScreen()

        val error = screen.awaitNext()
        assertEquals(CollateralErrorActivity::class.java.name, error.component!!.className)
        // A 500 while retries remain maps to FAILED_LOAD, matching the rule in
        // CollateralRulesTest.
        assertEquals(ErrorType.FAILED_LOAD, error.getSerializableExtra("extra_error"))

        // receiveResult hands RESULT_RETRY to the start screen as if the error screen had returned
        // it, which makes the screen load again.
        shadowOf(screen).receiveResult(error, CollateralErrorActivity.RESULT_RETRY, null)
        assertEquals(CollateralDetailsActivity::class.java.name, screen.awaitNext().component!!.className)
    }

    @Test
    fun `the details screen shows the collateral from the server and its cash out opens with the details`() {
        // Committed before the activity starts, so the details screen reads the flag as already
        // true.
        feature.preferences.edit().putBoolean("IS_FIRST_RUN_CARD_INTRODUCTION_COLLATERAL", true).commit()
        feature.server.enqueue(MockResponse().setBody(DETAILS_JSON))
        val details = start(CollateralDetailsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CollateralDetailsActivity::class.java))
        // Waits for the name text to be filled from the server's answer, for about two seconds at
        // most.
        repeat(100) { if (details.findViewById<TextView>(R.id.txt_collateral_details_name).text.isEmpty()) { Thread.sleep(20); idle() } }

        assertEquals("cartao garantido", details.findViewById<TextView>(R.id.txt_collateral_details_name).text.toString())
        val actions = details.findViewById<LinearLayout>(R.id.collateral_details_actions)
        // The JSON sets mobile_button_cashout_visible to true; of the two action buttons, the one
        // at index 1 opens cash out.
        assertEquals(2, actions.childCount)
        (actions.getChildAt(1) as Button).performClick()
        val next = shadowOf(details).nextStartedActivity
        assertEquals(CollateralCashOutActivity::class.java.name, next.component!!.className)
        assertNotNull(next.getParcelableExtra("extra_collateral"))
    }

    @Test
    fun `the error screen answers a retry with result 10 and offers none for an unexpected failure`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CollateralErrorActivity::class.java)
        val retry = start(CollateralErrorActivity::class.java, Intent(intent).putExtra("extra_error", ErrorType.NO_CONNECTION))
        retry.findViewById<Button>(R.id.btn_collateral_error_retry).performClick()
        // Checks the raw value 10 as the result code that the retry button sets on the error
        // activity.
        assertEquals(10, shadowOf(retry).resultCode)

        val unexpected = start(CollateralErrorActivity::class.java, Intent(intent).putExtra("extra_error", ErrorType.UNEXPECTED))
        // UNEXPECTED removes the retry button from the layout (GONE), not just disabling it.
        assertEquals(android.view.View.GONE, unexpected.findViewById<Button>(R.id.btn_collateral_error_retry).visibility)
    }

    @Test
    fun `a tapped feeling card stays on the feedback sheet`() {
        // The error activity is only a host that supplies a fragment manager for the sheet, so no
        // extra_error is given.
        val host = start(CollateralErrorActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CollateralErrorActivity::class.java))
        // A tracker that does nothing, so the sheet can run without recording anything.
        val tracker = object : CollateralFeedbackTracker {
            override fun trackViewed() = Unit
            override fun trackSelection(category: String?, option: String?) = Unit
            override fun trackDismissed() = Unit
            override fun trackSent() = Unit
            override fun trackCancelled() = Unit
        }
        // The two leading positional arguments are passed as null; only the tracker is given.
        val sheet = CollateralFeedbackDialogView(null, null, trackerInterface = tracker)
        sheet.show(host.supportFragmentManager, "feedback")
        idle()

        // requireView only works after idle has let the dialog fragment create its view.
        val card = sheet.requireView().findViewById<android.view.View>(R.id.collateral_fb_feeling_two)
        card.performClick()
        idle()

        assertEquals(android.view.View.VISIBLE, card.visibility)
    }

    companion object {
        /**
         * The %b placeholder is filled per test with format; the terms link matches the one the
         * first start test asserts.
         */
        const val START_JSON = """{"mobile_has_collateral_subaccount": %b, "mobile_terms_link": "https://terms", "mobile_terms_uses_web_view": true}"""
        const val DETAILS_JSON = """{"collateral_id": "c-1", "collateral_name": "cartao garantido", "collateral_balance": 150.00,
            "mobile_subtitle": "seu limite", "mobile_button_cashout_visible": true}"""
    }
}
