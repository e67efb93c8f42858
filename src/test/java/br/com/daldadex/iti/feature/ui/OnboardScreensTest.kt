/*
 * Opens onboarding screens directly in Robolectric, with OnboardTestFeature created per test and
 * closed afterwards, and checks what they show and which app route their exits call. Screens
 * reached through OnboardFeatureInitializer.getRoute() are opened from the intent it builds, by
 * loading the class named in its component. The feature records route calls in its routes list in
 * call order, so each test asserts the exact sequence.
 */
package br.com.daldadex.iti.feature.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.feature.init.OnboardFeatureInitializer
import br.com.daldadex.iti.feature.init.OnboardTestFeature
import br.com.daldadex.iti.feature.ui.error.FraudErrorActivity
import br.com.daldadex.iti.feature.ui.socialname.SocialNameActivity
import br.com.daldadex.iti.feature.ui.unavailableflow.UnavailableFlowActivity
import br.com.daldadex.iti.feature.ui.wayout.pendinganalysis.PendingAnalysisActivity
import br.com.daldadex.iti.onboarding.R
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnboardScreensTest {

    /**
     * A fresh feature per test instance, so routes holds only this test's exits.
     */
    private val feature = OnboardTestFeature()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = feature.close()

    /**
     * setup drives the activity to resumed, so its views and listeners are ready to click.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The route's intents as the onboarding's screens open them, from an activity of the feature. */
    private fun routeFrom(): Activity = open(PendingAnalysisActivity::class.java)

    @Test
    fun `the connection error screen shows the connection message and its close leaves the flow`() {
        val intent = OnboardFeatureInitializer.getRoute().connectionErrorIntent(routeFrom())
        // The screen class is read from the intent and launched with that same intent, so whatever
        // the route put in it reaches the screen.
        val screen = open(Class.forName(intent.component!!.className) as Class<Activity>, intent)

        assertEquals(app.getString(R.string.ob_block_connection_title), screen.findViewById<IdsText>(R.id.ob_text_error_title).text.toString())
        screen.findViewById<IdsIconButton>(R.id.ob_button_error_close).performClick()
        assertEquals(listOf("exitFlow"), feature.routes)
    }

    @Test
    fun `the fraud screen and the unavailable flow screen leave through the app's routes`() {
        // Back on the fraud screen is its exit, recording rejected before the unavailable flow's
        // close records home.
        open(FraudErrorActivity::class.java).onBackPressed()
        val unavailable = open(UnavailableFlowActivity::class.java)
        unavailable.findViewById<View>(R.id.button_close_unavailable_flow).performClick()

        assertEquals(listOf("rejected", "home"), feature.routes)
        // Closing also finishes the unavailable flow activity, besides calling the route.
        assertTrue(unavailable.isFinishing)
    }

    @Test
    fun `the social name screen pages through its cards and opens the app's help`() {
        val screen = open(SocialNameActivity::class.java)
        val pager = screen.findViewById<ViewPager2>(R.id.view_pager_social_name)

        // Four cards; previous stays INVISIBLE on the first card and shows once the pager moves
        // on.
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.tv_previous).visibility)
        screen.findViewById<View>(R.id.tv_next).performClick()
        // Idling lets the pager settle on page 1 before currentItem is read.
        OnboardTestFeature.idle()
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_previous).visibility)
        screen.findViewById<View>(R.id.tv_help).performClick()
        assertEquals(listOf("help"), feature.routes)
    }

    @Test
    fun `the minor's success screen shows the minor's text and continuing leaves the flow`() {
        val intent = OnboardFeatureInitializer.getRoute().createSuccessIntent(routeFrom())
        val screen = open(Class.forName(intent.component!!.className) as Class<Activity>, intent)

        // Only that the minor's subtitle is non-empty is checked, not its wording.
        assertTrue(screen.findViewById<TextView>(R.id.wayoutSuccessSubtitleDescription).text.isNotEmpty())
        screen.findViewById<View>(R.id.wayoutSuccessContinueButton).performClick()
        assertEquals(listOf("exitFlow"), feature.routes)
    }
}
