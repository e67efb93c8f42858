/*
 * Opens the pix help screen the way the host app does, through PixQuestionsHelpFeature with the
 * test's routes and analytics, and checks where each option leads. The routes and analytics
 * objects write into fields of the test: tracked gathers screen and event tags in order, and
 * externalHelpOpened flips when the external help route runs. setUp runs before every test, so
 * each test starts with one screen view already recorded.
 */
package br.com.daldadex.iti.pix.questionsHelp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import br.com.daldadex.it.R
import br.com.daldadex.iti.pix.questionsHelp.init.PixQuestionsHelpFeature
import br.com.daldadex.iti.pix.questionsHelp.init.PixQuestionsHelpFeatureParams
import br.com.daldadex.iti.pix.questionsHelp.presentation.home.PixQuestionsHelpActivity
import br.com.daldadex.iti.pix.questionsHelp.routes.PixQuestionsHelpExternalRoutes
import br.com.daldadex.iti.pix.questionsHelp.tracker.PixQuestionsHelpAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PixQuestionsHelpTest {

    /**
     * Entries are screen:<view> or event:<category>; the flow argument is not recorded.
     */
    private val tracked = mutableListOf<String>()
    private var externalHelpOpened = false

    // The host app's routes and analytics, as the app hands them in.
    private val externalRoutes = object : PixQuestionsHelpExternalRoutes {
        override fun launchExternalHelp(context: Context) {
            externalHelpOpened = true
        }

        // The two intents differ only in their action, so a test can tell from the action which
        // one the screen started.
        override fun createCardHelpIntent(context: Context) = Intent("card.help")

        override fun createChatIntent(context: Context) = Intent("chat.help")
    }
    private val analytics = object : PixQuestionsHelpAnalytics {
        override fun trackScreen(flow: String, view: String) {
            tracked += "screen:$view"
        }

        override fun trackEvent(flow: String, category: String) {
            tracked += "event:$category"
        }
    }

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // The feature is initialized with the test's routes and analytics before its routes build
        // the help intent.
        PixQuestionsHelpFeature.initialize(PixQuestionsHelpFeatureParams(context, externalRoutes, analytics))
        val intent = PixQuestionsHelpFeature.createRoutes().createHelpIntent(context)
        // setup() takes the activity through creation and resume, which records the screen view
        // checked in the first test.
        activity = Robolectric.buildActivity(PixQuestionsHelpActivity::class.java, intent).setup().get()
    }

    private fun click(id: Int) {
        activity.findViewById<TextView>(id).performClick()
        // Idling the main looper runs any work posted by the click before the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `help screen opens from the feature's route and tracks its view`() {
        assertEquals(listOf("screen:Pix_Ajuda"), tracked)
        assertTrue(activity.findViewById<TextView>(R.id.pix_questions_help_chat).isShown)
    }

    @Test
    fun `chat help opens the host's chat and is tracked`() {
        click(R.id.pix_questions_help_chat)
        // Robolectric records started activities instead of launching them, so the chat intent
        // needs no real target.
        assertEquals("chat.help", shadowOf(activity).nextStartedActivity.action)
        assertEquals("event:Pix_Ajuda_Chat", tracked.last())
    }

    @Test
    fun `card help, other contacts and back reach their places`() {
        click(R.id.pix_questions_help_card)
        assertEquals("card.help", shadowOf(activity).nextStartedActivity.action)

        click(R.id.pix_questions_help_other_contacts)
        // Other contacts goes through launchExternalHelp rather than an intent, so the flag is
        // checked instead of a started activity.
        assertTrue(externalHelpOpened)
        assertEquals("event:Pix_Ajuda_Contatos", tracked.last())

        click(R.id.pix_questions_help_back)
        // The back control finishes the activity instead of starting another one.
        assertTrue(activity.isFinishing)
    }
}
