/*
 * Exercises the gamification activity end to end under Robolectric: launching it through the
 * initializer's route, waiting on the asynchronous fetch with idleUntil, and asserting which
 * navigation destination the fetched game leads to. Each test sets the fake API's answer before
 * launch, which selects the game, onboarding, failed, reward, end, first-month or error path. The
 * helpers find the NavHostFragment to read the current destination and lay out a RecyclerView so
 * that its rows can be clicked. Analytics events collected by the recorder, intents started by the
 * activity, and the number of fake API calls confirm the side effects of each screen.
 */
package com.daldadex.iti.cards.gamification.presentation.view

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.daldadex.ids.components.IdsText
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.RecordingAnalytics
import com.daldadex.iti.cards.gamification.TestGamificationApi
import com.daldadex.iti.cards.gamification.core.init.CardsGamificationInitializer
import com.daldadex.iti.cards.gamification.idleUntil
import com.daldadex.iti.cards.gamification.testGame
import androidx.viewpager2.widget.ViewPager2
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsMenuButton
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType
import com.daldadex.iti.cards.gamification.presentation.component.error.IdsTemplateErrorModel
import java.io.IOException
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GamificationLimitActivityTest {

    // IdsTemplateErrorActivity.RESULT_DISMISSED_BY_CTA_PRIMARY_BUTTON (internal)
    private val PRIMARY_BUTTON_RESULT = 5

    private val application = RuntimeEnvironment.getApplication()
    /**
     * Shared by all tests in an instance; tests replace answer and read calls, which counts
     * fetches made since this instance was created.
     */
    private val api = TestGamificationApi { testGame() }
    private val analytics = RecordingAnalytics()

    @Before
    fun startFeature() {
        // Initializes the feature with this test's API and analytics before each test, so the
        // launched activity reads from them.
        CardsGamificationInitializer.init(application, api, analytics, R.style.Ids_Theme_Iti)
    }

    private fun launch(): GamificationLimitActivity {
        // Building the intent through the public route checks that the route targets this
        // activity; the first test also asserts the flags this intent carries.
        val intent = CardsGamificationInitializer.createRoute().createIntent(application)
        return Robolectric.buildActivity(GamificationLimitActivity::class.java, intent).setup().get()
    }

    /**
     * The cast fails if the container view does not hold a NavHostFragment, so a layout change
     * surfaces here.
     */
    private fun GamificationLimitActivity.navHost() =
        supportFragmentManager.findFragmentById(R.id.gamification_nav_host) as NavHostFragment

    private fun GamificationLimitActivity.destination() = navHost().navController.currentDestination?.id

    @Test
    fun `the route opens the game screen with the level, its progress and the first month's missions`() {
        val activity = launch()
        // The progress text is filled only after the fetch completes, so a non-empty text shows
        // that the game data has reached the screen.
        idleUntil("game shown") {
            activity.findViewById<IdsText>(R.id.missionsProgressStatus)?.text?.isNotEmpty() == true
        }

        assertEquals(R.id.gamificationLimitFragment, activity.destination())
        // The default test game yields one of three missions completed, level 2 as the next step,
        // two month groups and three footer links.
        assertEquals("1 de 3 missões completas", activity.findViewById<IdsText>(R.id.missionsProgressStatus).text.toString())
        assertEquals("nível 2", activity.findViewById<IdsText>(R.id.trophy_text_mission).text.toString())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recycler_missions).adapter?.itemCount)
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.recycler_footer).adapter?.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.limitGamificationLoading).visibility)
        // Exactly one event is expected, the page view; any extra event during load would fail
        // this equality.
        assertEquals(listOf("page gamefication limit page 1"), analytics.events)
        // SINGLE_TOP combined with CLEAR_TOP is what the route's intent carries; the launched
        // activity reports these same flags.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP, activity.intent.flags)
    }

    private fun shownGame(): GamificationLimitActivity = launch().also { activity ->
        idleUntil("game shown") {
            // Waits until the missions adapter has at least one row; the elvis operator turns a
            // missing view or adapter into 0, which keeps waiting.
            activity.findViewById<RecyclerView>(R.id.recycler_missions)?.adapter?.itemCount ?: 0 > 0
        }
    }

    private fun RecyclerView.clickRow(position: Int) {
        // An explicit measure and layout at 1080 pixels wide creates and binds the rows; without
        // it findViewHolderForAdapterPosition could return null and the !! would throw.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1080, measuredHeight)
        // Clicks the card inside the row when there is one, since that card holds the click
        // listener, and falls back to the row itself otherwise.
        findViewHolderForAdapterPosition(position)!!.itemView.let { row ->
            (row.findViewById<View>(R.id.idsCardBase) ?: row).performClick()
        }
        // A condition that is already true lets idleUntil return as soon as it is first checked,
        // giving the click handler whatever idling that performs.
        idleUntil("click handled") { true }
    }

    @Test
    fun `a mission with details opens its sheet, one without details opens none`() {
        val activity = shownGame()
        val missions = activity.findViewById<RecyclerView>(R.id.recycler_missions)

        // The first mission row has no details, so no dialog is expected after clicking it.
        missions.clickRow(0)
        assertNull(ShadowDialog.getLatestDialog())

        missions.clickRow(1)
        // The second row's details open an IdsActionSheet whose title, value and filled tag come
        // from the test game's mission; the event carries the mission type and two numbers.
        val sheet = ShadowDialog.getLatestDialog() as IdsActionSheet
        assertTrue(sheet.isShowing)
        assertEquals("pague a fatura", sheet.findViewById<IdsText>(R.id.ids_action_sheet_title)!!.text.toString())
        assertEquals("R$ 50", sheet.findViewById<IdsText>(R.id.gamification_mission_value)!!.text.toString())
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.filled_tag)!!.visibility)
        assertTrue(analytics.events.contains("click gamification limit action mission INVOICE 3 1"))
    }

    @Test
    fun `the footer's first link opens the information screen with its lists`() {
        val activity = shownGame()
        val footer = activity.findViewById<RecyclerView>(R.id.recycler_footer)
        footer.clickRow(0)
        // The help icon is checked by its glyph text, which has to match exactly.
        val helpIcon = footer.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<IdsIcon>(R.id.ids_slc_icon)
        assertEquals("\ue021", helpIcon.text.toString())
        idleUntil("information") { activity.destination() == R.id.informationFragment }
        idleUntil("statuses listed") {
            // The information screen lists four mission statuses and one information item.
            activity.findViewById<RecyclerView>(R.id.gamification_information_recycler_status_mission)?.adapter?.itemCount == 4
        }
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.gamification_information_recycler).adapter?.itemCount)
        assertTrue(analytics.events.contains("click gamification limit action how it works button 1"))
    }

    @Test
    fun `a first level in progress opens the onboarding once, its last page goes back to the fetched game`() {
        // A single in-progress mission is the first-level case that routes to onboarding instead
        // of the game.
        api.answer = { testGame(missionCount = 1) }
        val activity = launch()
        idleUntil("onboarding") { activity.destination() == R.id.onboardingFragment }
        val primary = activity.findViewById<IdsMainButton>(R.id.ids_template_onboarding_primary)
        val pager = activity.findViewById<ViewPager2>(R.id.ids_template_onboarding_pager)

        // Each primary click moves the pager one page on; the third click, on the last page,
        // leaves the onboarding.
        primary.performClick()
        idleUntil("page 2") { pager.currentItem == 1 }
        primary.performClick()
        idleUntil("page 3") { pager.currentItem == 2 }
        primary.performClick()

        // Leaving the onboarding fetches the game again, so the API must have been called twice
        // and the game screen shown.
        idleUntil("back on the game") { activity.destination() == R.id.gamificationLimitFragment && api.calls == 2 }
        assertTrue(analytics.events.contains("click gamfication limit onboarding last button 3"))
        assertEquals(R.id.gamificationLimitFragment, activity.destination())
    }

    @Test
    fun `a failed game opens the failed screen, whose hints lead to the consent screen`() {
        api.answer = { testGame(status = AchievementStatusType.FAILED) }
        val activity = launch()
        idleUntil("failed") { activity.destination() == R.id.gamificationFailedFragment }
        // The failed screen's title text is fixed and does not come from the test game.
        assertEquals("Libera meu limite", activity.findViewById<IdsText>(R.id.failed_game_title).text.toString())

        activity.findViewById<IdsMenuButton>(R.id.btn_hint).performClick()
        idleUntil("hints") { activity.destination() == R.id.gamificationHintsFragment }
        activity.findViewById<IdsFixedButtonLayout>(R.id.hints_primary_button).primaryButton.performClick()

        // The hints' primary button starts an activity for a deep link to the consent screen
        // rather than navigating inside the nav graph.
        assertEquals("iti://novoopbconsentimento", shadowOf(activity).nextStartedActivity.data.toString())
        assertTrue(analytics.events.contains("click gamification hints openfinance button"))
    }

    @Test
    fun `a won game opens the reward, whose limit button opens the limit adjustment`() {
        api.answer = { testGame(status = AchievementStatusType.SUCCESS) }
        val activity = launch()
        idleUntil("reward") { activity.destination() == R.id.completedFeedbackFragment }
        // The reward text carries the limit increase from the won test game, and only the fixed
        // limit button is visible.
        assertEquals("mais R$ 100 de limite", activity.findViewById<IdsText>(R.id.idsTextRewardDescription).text.toString())
        val limit = activity.findViewById<IdsMainButton>(R.id.idsFixedButtonLimit)
        assertEquals(View.VISIBLE, limit.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_limit).visibility)

        limit.performClick()
        assertEquals("iti://cartaocreditoajustelimite", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun `an expired game opens the end screen, whose button closes the feature`() {
        // A date that is clearly more than thirty days old makes the expired game go to the end
        // screen.
        api.answer = { testGame(isExpired = true, date = "2020-01-01") }
        val activity = launch()
        idleUntil("end") { activity.destination() == R.id.gameficationLimitEndgameFragment }

        activity.findViewById<IdsFixedButtonLayout>(R.id.end_game_fixed_button).primaryButton.performClick()
        // The end screen's only button finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a finished month opens its success once, its button goes back to the game`() {
        // Three of three missions done with a next step set is the case that opens the first-month
        // success.
        api.answer = { testGame(current = 3, total = 3, nextStep = "nível 3") }
        val activity = launch()
        idleUntil("first month") { activity.destination() == R.id.firstMonthSuccessFragment }

        activity.findViewById<IdsMainButton>(R.id.button).performClick()
        idleUntil("game") { activity.destination() == R.id.gamificationLimitFragment }
        assertTrue(analytics.events.contains("click gamification first mounth button 1"))

        // A second launch fetches again and must land on the game, which shows that the success
        // screen is shown only once.
        val again = launch()
        idleUntil("fetched again") { api.calls == 2 && again.findViewById<IdsText>(R.id.missionsProgressStatus)?.text?.isNotEmpty() == true }
        assertEquals(R.id.gamificationLimitFragment, again.destination())
    }

    @Test
    fun `a failed fetch opens the error screen, a lost connection opens the connection error, whose retry fetches again`() {
        // A non-network failure opens the error activity for a result with the unexpected-error
        // model and no primary button.
        api.answer = { throw IOException("500") }
        var activity = launch()
        idleUntil("error") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // The model is read from the MODEL extra of the intent started for a result; taking it
        // removes it from the shadow's queue.
        var model = shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<IdsTemplateErrorModel>("MODEL")!!
        assertEquals("erro inesperado", model.title)
        assertNull(model.primaryButtonText)

        // An UnknownHostException counts as a network error, so the connection model and its page
        // event are used.
        api.answer = { throw UnknownHostException("offline") }
        activity = launch()
        idleUntil("connection error") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        model = started.intent.getParcelableExtra("MODEL")!!
        assertEquals("sem conexão", model.title)
        assertTrue(analytics.events.contains("page gamification limit error connection page"))

        api.answer = { testGame() }
        // The call count is taken before the result is delivered, so the check below sees exactly
        // one new fetch.
        val calls = api.calls
        // Returning the primary-button code from the error screen triggers a retry fetch, and the
        // activity stays open.
        shadowOf(activity).receiveResult(started.intent, PRIMARY_BUTTON_RESULT, null)
        idleUntil("retried") { api.calls == calls + 1 }
        assertFalse(activity.isFinishing)
    }
}
