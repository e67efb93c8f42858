/*
 * Robolectric tests of IdentityValidationActivity, where the minor and the responsible adult each
 * capture a selfie and both sides of a document through their own buttons, and the results come
 * back through onCameraResult. After both sets, the screen registers them and then reads the
 * onboarding status; the status answer decides whether the loading button offers Continue or
 * Retry. Each test starts WayoutFixtures and stores an onboard user with a name and document
 * before building the activity, and enqueues the registration answer and then the status answer,
 * which the server hands out in that order. Background work is driven by polling
 * OnboardTestFeature.idle.
 */
package br.com.daldadex.iti.feature.ui.wayout.identification

import android.widget.Button
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.init.OnboardTestFeature
import br.com.daldadex.iti.feature.temp.views.DirectionFlowButton
import br.com.daldadex.iti.feature.ui.wayout.success.WayoutSuccessActivity
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.wayout.WayoutFixtures
import br.com.daldadex.iti.wayout.presentation.wayout.WayoutCameraActivity
import com.daldadex.iti.flows.onboarduserdata.data.OnboardUserDataRepositoryImpl
import java.io.File
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IdentityValidationActivityTest {

    private val feature = OnboardTestFeature()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = feature.close()

    private fun json(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    @Test
    fun `both owners' pictures register the minor's account and acknowledging it opens the minor's success screen`() {
        WayoutFixtures.start(app)
        // Stored before the activity is built, so the data is in place when the screen starts.
        OnboardUserDataRepositoryImpl().saveOnboardUserData(UserOnboardDTO(name = "Ana", document = "12345678909"))
        feature.server.enqueue(json("""{"id":"reg-1"}"""))
        feature.server.enqueue(json("""{"creation_date":"d","id":"s","last_event_type":"ACCOUNT","last_update_date":"d","onboarding_id":"onb-1","status":"OK"}"""))
        val picture = File.createTempFile("capture", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path
        val activity = Robolectric.buildActivity(IdentityValidationActivity::class.java).setup().get()
        val minorButton = activity.findViewById<DirectionFlowButton>(R.id.button_minor_flow)

        minorButton.performClick()
        assertEquals(WayoutCameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Picture keys carry the _MINOR suffix; after them the minor button is expected to be
        // marked done and disabled, so it cannot be pressed again.
        activity.onCameraResult(listOf("SELFIE", "DOCUMENT_FRONT", "DOCUMENT_BACK").associate { "IDENTIFIER_${it}_MINOR" to picture })
        assertTrue(minorButton.isDone)
        assertFalse(minorButton.isEnabled)

        activity.findViewById<DirectionFlowButton>(R.id.button_responsible_flow).performClick()
        // The _RESPONSIBLE keys complete the second set of pictures, after which the registration
        // and status requests are expected.
        activity.onCameraResult(listOf("SELFIE", "DOCUMENT_FRONT", "DOCUMENT_BACK").associate { "IDENTIFIER_${it}_RESPONSIBLE" to picture })
        val done = { activity.findViewById<Button>(R.id.ob_loading_button)?.text?.toString() == app.getString(R.string.ob_loading_continue) }
        // Polls up to 200 times, 25 ms apart, until the loading button reads Continue.
        for (attempt in 1..200) { OnboardTestFeature.idle(); if (done()) break; Thread.sleep(25) }

        activity.findViewById<Button>(R.id.ob_loading_button).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WayoutSuccessActivity::class.java.name, next.component!!.className)
        // The success screen is told it is the minor's flow through the IsMinorFlow extra.
        assertTrue(next.getBooleanExtra("IsMinorFlow", false))
    }

    @Test
    fun `a failed status answer after both owners' pictures offers a retry`() {
        WayoutFixtures.start(app)
        OnboardUserDataRepositoryImpl().saveOnboardUserData(UserOnboardDTO(name = "Ana", document = "12345678909"))
        feature.server.enqueue(json("""{"id":"reg-1"}"""))
        // The registration succeeds but the status call answers 500, which should end on the Retry
        // text rather than Continue.
        feature.server.enqueue(MockResponse().setResponseCode(500))
        val picture = File.createTempFile("capture", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path
        val activity = Robolectric.buildActivity(IdentityValidationActivity::class.java).setup().get()

        activity.findViewById<DirectionFlowButton>(R.id.button_minor_flow).performClick()
        activity.onCameraResult(listOf("SELFIE", "DOCUMENT_FRONT", "DOCUMENT_BACK").associate { "IDENTIFIER_${it}_MINOR" to picture })
        activity.findViewById<DirectionFlowButton>(R.id.button_responsible_flow).performClick()
        activity.onCameraResult(listOf("SELFIE", "DOCUMENT_FRONT", "DOCUMENT_BACK").associate { "IDENTIFIER_${it}_RESPONSIBLE" to picture })
        val retry = { activity.findViewById<Button>(R.id.ob_loading_button)?.text?.toString() == app.getString(R.string.ob_loading_retry) }
        // Same polling as above, but waiting for the Retry text; the assertion repeats the check
        // so a timeout fails the test.
        for (attempt in 1..200) { OnboardTestFeature.idle(); if (retry()) break; Thread.sleep(25) }

        assertTrue(retry())
    }
}
