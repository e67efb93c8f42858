/*
 * Drives the limit booster screens end to end under Robolectric. Each test inits
 * CardsLimitBoosterConfiguration with a fake api whose answer it may swap. It starts
 * LimitBoosterActivity from CardsLimitBooster's intent, lets the main looper run, and then reads
 * the views, the navigation and the recorded analytics. The JSON fixture defined here is also used
 * by LimitBoosterRulesTest. tearDown closes the Koin application so that the next test's init
 * starts clean.
 */
package br.com.daldadex.feature.cards.limitbooster

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.feature.cards.limitbooster.analytics.LimitBoosterAnalytics
import br.com.daldadex.feature.cards.limitbooster.model.CardsLimitBoosterParams
import br.com.daldadex.feature.cards.limitbooster.model.dto.LimitBoosterDTO
import br.com.daldadex.feature.cards.limitbooster.service.LimitBoosterApi
import br.com.daldadex.feature.cards.limitbooster.view.activity.LimitBoosterActivity
import br.com.daldadex.feature.cards.limitbooster.view.component.MissionCard
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/**
 * Only the second of the fixture's two levels is active. Inside it, the first mission has no
 * active field, and the second is active with one SUCCESS task and one IN_PROGRESS task. A null
 * howItWorks leaves the key out; a given one is spliced in after a comma behind information.
 */
internal fun limitBoosterJson(howItWorks: String? = HOW_IT_WORKS) = """
{"data": {
  "header": {"screenTitle": "aumente seu limite", "title": {"label": "missões do mês"}, "subtitle": "complete as tarefas"},
  "levels": [
    {"active": false, "levelProgress": {"title": "nível 1", "description": "concluído", "icon": "star"},
     "missions": [{"active": true, "missionProgress": {"title": "missão antiga", "description": "0%", "percentageValue": 0}, "tasks": []}]},
    {"active": true, "levelProgress": {"title": "nível 2", "description": "até 30/06", "icon": "trophy"},
     "missions": [
       {"missionProgress": {"title": "missão inativa", "description": "-", "percentageValue": 0}, "tasks": []},
       {"active": true, "missionProgress": {"title": "missão 1", "description": "1 de 2 tarefas", "percentageValue": 50},
        "tasks": [
          {"status": "SUCCESS", "image": "ITI_CARD", "description": "use o cartão", "remainingValueText": "faltam", "remainingValue": "R$ 0,00"},
          {"status": "IN_PROGRESS", "image": "ITI_STATEMENT", "description": "pague a fatura", "remainingValueText": "faltam", "remainingValue": "R$ 50,00"}
        ]}
     ]}
  ],
  "information": {"image": "ITI_USER_DOCUMENT", "text": "o limite sobe ao fim do nível"}
  ${if (howItWorks != null) ", \"howItWorks\": $howItWorks" else ""}
}}
"""

/**
 * One section has two lines and one has none, so how it works shows two information lines plus the
 * end button.
 */
internal const val HOW_IT_WORKS = """
{"title": "como funciona", "button": "entendi",
 "section": [{"title": "tarefas", "content": ["use o cartão", "pague em dia"]}, {"title": "vazia", "content": []}]}
"""

@RunWith(RobolectricTestRunner::class)
class LimitBoosterScreensTest {

    /**
     * Tests that need another backend answer reassign this before calling start().
     */
    private var answer: () -> Response<LimitBoosterDTO> =
        { Response.success(Gson().fromJson(limitBoosterJson(), LimitBoosterDTO::class.java)) }
    /**
     * Every sendPage and sendAction call is appended here, so tests can assert what was sent and
     * in which order.
     */
    private val pages = mutableListOf<Pair<String, String>>()
    private val actions = mutableListOf<String>()

    // The backend call and analytics, as the app hands them in.
    private val api = object : LimitBoosterApi {
        override suspend fun getLimitBoosterFollowUp(): Response<LimitBoosterDTO> = answer()
    }
    private val analytics = object : LimitBoosterAnalytics {
        override fun sendPage(
            section: String, pageName: String, subsection1: String?, subsection2: String?, subsection3: String?
        ) {
            pages += section to pageName
        }

        override fun sendAction(actionName: String, section: String?, pageName: String?) {
            actions += actionName
        }
    }

    @Before
    fun setUp() {
        val application = RuntimeEnvironment.getApplication()
        CardsLimitBoosterConfiguration.init(CardsLimitBoosterParams(application, R.style.Ids_Theme_Iti, api, analytics))
    }

    // Koin 2.2 loads a module value into one application at a time: close it as an app process ends.
    @After
    fun tearDown() {
        CardsLimitBoosterConfiguration.koinApplication.close()
    }

    /**
     * setup() creates, starts and resumes the activity. Idling the main looper then runs what was
     * posted there, so the tests read the views afterwards.
     */
    private fun start(): AppCompatActivity {
        val intent = CardsLimitBooster.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(LimitBoosterActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The nav host fragment whose controller reports the current destination.
     */
    private fun AppCompatActivity.navHost() =
        supportFragmentManager.findFragmentById(R.id.limitBoosterNavHost) as NavHostFragment

    private fun AppCompatActivity.text(id: Int) = findViewById<IdsText>(id).text.toString()

    @Test
    fun `the follow-up shows the active level, its active mission's tasks and the information`() {
        val activity = start()

        // The active level's title fills the game name, and its active mission's title and
        // description fill the level texts. The inactive level and the inactive mission do not
        // appear.
        assertEquals("nível 2", activity.text(R.id.limitBoosterGameNameText))
        assertEquals("missão 1", activity.text(R.id.limitBoosterGameLevelText))
        assertEquals("1 de 2 tarefas", activity.text(R.id.limitBoosterGameLevelProgressText))
        // The header's title label and subtitle, joined by a line break.
        assertEquals("missões do mês\ncomplete as tarefas", activity.text(R.id.limitBoosterDescriptionText))
        assertEquals("o limite sobe ao fim do nível", activity.text(R.id.limitBoosterInformationText))
        val missions = activity.findViewById<LinearLayout>(R.id.limitBoosterGameMissionContainer)
        // There is one card per task of the active mission.
        assertEquals(2, missions.childCount)
        val first = missions.getChildAt(0) as MissionCard
        assertEquals("use o cartão", first.firstText)
        assertEquals("R$ 0,00", first.thirdText)
        // A card's tag pairs the status description with whether that status counts as filled.
        assertEquals(activity.getString(R.string.limit_booster_status_success) to true, first.tag)
        assertEquals(activity.getString(R.string.limit_booster_status_in_progress) to false,
            (missions.getChildAt(1) as MissionCard).tag)
        assertTrue(activity.findViewById<View>(R.id.limitBoosterNestedScrollView).isShown)
        // Exactly one page is sent, the follow-up.
        assertEquals(
            listOf(activity.getString(R.string.limit_booster_analytics_section) to
                activity.getString(R.string.limit_booster_analytics_page_follow_up)),
            pages
        )
    }

    @Test
    fun `the help icon opens how it works and its end button goes back`() {
        val activity = start()
        val header = activity.findViewById<View>(R.id.limitBoosterNavigationHeader)

        // actionButton1 is the header's help icon here.
        header.findViewById<View>(R.id.actionButton1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val navController = activity.navHost().navController
        assertEquals(R.id.limitBoosterHowItWorks, navController.currentDestination?.id)
        // Opening how it works is reported once, as an action.
        assertEquals(listOf(activity.getString(R.string.limit_booster_analytics_action_how_it_works)), actions)
        val list = activity.findViewById<RecyclerView>(R.id.limitBoosterHowItWorksRecyclerView)
        // The RecyclerView needs a measure and a layout pass to create view holders; without them,
        // findViewHolderForAdapterPosition below returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // two lines of the first section, none of the empty one, then the end button
        assertEquals(3, list.adapter!!.itemCount)
        // Position 2 is the last item, the end button.
        val button = list.findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<IdsMainButton>(R.id.limitBoosterHowItWorksEndButton)
        assertEquals("entendi", button.text.toString())

        // The end button pops back to the follow-up destination.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.limitBoosterFollowUp, navController.currentDestination?.id)
    }

    @Test
    fun `without how it works the follow-up offers no help icon`() {
        answer = { Response.success(Gson().fromJson(limitBoosterJson(howItWorks = null), LimitBoosterDTO::class.java)) }
        val activity = start()

        val header = activity.findViewById<View>(R.id.limitBoosterNavigationHeader)
        // The help icon is hidden while the rest of the follow-up still shows.
        assertFalse(header.findViewById<View>(R.id.actionButton1).isShown)
        assertEquals("nível 2", activity.text(R.id.limitBoosterGameNameText))
    }

    @Test
    fun `a failed call leaves the loading off and shows no level`() {
        answer = { Response.error(500, "{}".toResponseBody("application/json".toMediaType())) }
        val activity = start()

        // After a failed call the loading view is hidden, the level texts stay empty and no
        // mission card is added.
        assertFalse(activity.findViewById<View>(R.id.limitBoosterLoading).isShown)
        assertEquals("", activity.text(R.id.limitBoosterGameNameText))
        assertEquals(0, activity.findViewById<LinearLayout>(R.id.limitBoosterGameMissionContainer).childCount)
    }
}
