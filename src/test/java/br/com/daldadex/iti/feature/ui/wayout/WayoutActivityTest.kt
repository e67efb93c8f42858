/*
 * Robolectric test of WayoutActivity, which opens the identity-check camera, takes the captured
 * pictures through onCameraResult, uploads them and, once the account status arrives, changes its
 * loading button to Continue, which opens the success screen. WayoutFixtures.start runs before the
 * activity is built, and the mock server's answers are enqueued in the order of the requests: a
 * tips list, then the upload answer, then the onboarding status.
 */
package br.com.daldadex.iti.feature.ui.wayout

import android.content.Intent
import android.widget.Button
import br.com.daldadex.iti.feature.init.OnboardTestFeature
import br.com.daldadex.iti.feature.ui.wayout.success.WayoutSuccessActivity
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.wayout.WayoutFixtures
import java.io.File
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WayoutActivityTest {

    private val feature = OnboardTestFeature()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = feature.close()

    /**
     * Every answer is marked as JSON so the client parses the body.
     */
    private fun json(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    @Test
    fun `the captured pictures are sent under the onboarding id and continuing after the account is made opens the success screen`() {
        WayoutFixtures.start(app)
        feature.server.enqueue(json("""["tip"]"""))
        val intent = Intent(app, WayoutActivity::class.java).putExtra("ONBOARDING_ID_EXTRA", "onb-7").putExtra("ONBOARDING_PASS_EXTRA", "pass")
        val activity = Robolectric.buildActivity(WayoutActivity::class.java, intent).setup().get()

        // The camera of the identity check opens first.
        assertNotNull(shadowOf(activity).nextStartedActivity.component)
        // Consumes the first recorded request, the tips call, so the next takeRequest returns the
        // upload.
        feature.server.takeRequest()

        feature.server.enqueue(json("""{"id":"way-1"}"""))
        feature.server.enqueue(json("""{"creation_date":"d","id":"s","last_event_type":"ACCOUNT","last_update_date":"d","onboarding_id":"onb-7","status":"OK"}"""))
        // One three-byte temporary file stands in for all three pictures, keyed as
        // IDENTIFIER_SELFIE, IDENTIFIER_DOCUMENT_FRONT and IDENTIFIER_DOCUMENT_BACK.
        val picture = File.createTempFile("capture", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path
        activity.onCameraResult(listOf("SELFIE", "DOCUMENT_FRONT", "DOCUMENT_BACK").associate { "IDENTIFIER_$it" to picture })

        val upload = feature.server.takeRequest()
        // The onboarding id from ONBOARDING_ID_EXTRA is sent as the query parameter of the upload.
        assertEquals("/onbpoint?onboarding_id=onb-7", upload.path)
        val done = { activity.findViewById<Button>(R.id.ob_loading_button)?.text?.toString() == app.getString(R.string.ob_loading_continue) }
        // Polls up to 200 times, 25 ms apart, until the button shows the Continue text; the
        // assertion after it fails if it never did.
        for (attempt in 1..200) { OnboardTestFeature.idle(); if (done()) break; Thread.sleep(25) }
        val button = activity.findViewById<Button>(R.id.ob_loading_button)
        assertEquals(app.getString(R.string.ob_loading_continue), button.text.toString())

        button.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WayoutSuccessActivity::class.java.name, next.component!!.className)
        // Opening the success screen must not ask the feature for any route.
        assertTrue(feature.routes.isEmpty())
    }
}
