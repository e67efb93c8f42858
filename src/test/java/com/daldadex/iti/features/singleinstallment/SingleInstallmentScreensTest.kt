/*
 * Opens the single installment intro and survey screens through the app graph and checks where
 * their buttons lead. After each click that should start another screen, the main looper is
 * advanced 400 ms. This matches the intro test, which expects nothing to have started at the
 * moment of the click. start() builds, sets up and returns any activity class from the graph.
 */
package com.daldadex.iti.features.singleinstallment

import android.content.Intent
import android.widget.Button
import br.com.daldadex.it.AppGraph
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentIntroActivity
import com.daldadex.iti.features.singleinstallment.ui.SingleInstallmentSurveyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SingleInstallmentScreensTest {

    private val graph by lazy { AppGraph() }

    @After
    fun tearDown() = graph.shutdown()

    private fun <T : android.app.Activity> start(type: Class<T>) = graph.onGraph(Robolectric.buildActivity(type)).setup().get()

    @Test
    fun `the intro's continue button opens the survey screen once its bounce ends`() {
        val intro = start(SingleInstallmentIntroActivity::class.java)
        val button = intro.findViewById<Button>(R.id.btnContinueToSurvey)

        button.performClick()
        // Uses peek, not next, because nothing must have started yet and the recorded list stays
        // untouched.
        assertEquals(null, shadowOf(intro).peekNextStartedActivity())
        // Advances the main looper clock by 400 ms, so work the click posted with a delay can run.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)

        val next = shadowOf(intro).nextStartedActivity
        assertEquals(SingleInstallmentSurveyActivity::class.java.name, next.component?.className)
        // The intro must stay open beneath the survey.
        assertTrue(!intro.isFinishing)
    }

    @Test
    fun `the survey button opens the survey address in the browser`() {
        val survey = start(SingleInstallmentSurveyActivity::class.java)

        survey.findViewById<Button>(R.id.btnSurvey).performClick()
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)

        val next = shadowOf(survey).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        // The browser intent's data must equal the URL from the app's string resource.
        assertEquals(survey.getString(R.string.survey_website_url), next.dataString)
    }

    @Test
    fun `back from the survey leaves the screen`() {
        val survey = start(SingleInstallmentSurveyActivity::class.java)

        survey.onBackPressed()

        assertTrue(survey.isFinishing)
    }
}
