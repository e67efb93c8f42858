/*
 * End-to-end Robolectric tests of the concession feature's screens, starting from the route intent
 * the initializer creates. setUp initializes the feature with a fake API and recording analytics.
 * Each test then seeds the local data source, sets the answer lambda and calls start. start builds
 * the activity while the fake fetch is held on a latch, then releases it and idles the looper.
 * Tests then read the navigation destination, views, recorded page and click names, fetch count
 * and stored flags, and click buttons to follow navigation, dialogs, started activities and the
 * error screen's result back to the game.
 */
package com.daldadex.iti.cards.concession

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.iti.cards.concession.core.di.SdkLimitContext
import com.daldadex.iti.cards.concession.core.init.CardsGamificationConcessionInitializer
import com.daldadex.iti.cards.concession.core.init.GamificationConcessionParams
import com.daldadex.iti.cards.concession.data.GamificationConcessionApi
import com.daldadex.iti.cards.concession.data.datasource.GamificationConcessionLocalDataSource
import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionDTO
import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionLevelDTO
import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionMissionDTO
import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionResponseDTO
import com.daldadex.iti.cards.concession.data.dto.GamificationMissionItemDTO
import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType
import com.daldadex.iti.cards.concession.domain.model.type.MissionType
import com.daldadex.iti.cards.concession.presentation.tracker.GamificationConcessionAnalytics
import com.daldadex.iti.cards.concession.presentation.view.GamificationConcessionActivity
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GamificationConcessionScreensTest {

    /**
     * Page names and click action infos are kept in arrival order for the whole test, so a second
     * start adds to the same lists.
     */
    private val pages = mutableListOf<String>()
    private val clicks = mutableListOf<String>()
    /**
     * The answer is swapped per test. If it throws, the exception leaves fetchConcession as a
     * failed fetch.
     */
    private var answer: () -> GamificationConcessionResponseDTO = { game() }
    /**
     * Counts every call, including calls whose answer throws.
     */
    private var fetches = 0

    // Like a network call, the answer comes once the screen is up (released by start()).
    @Volatile
    private var answerReady = CountDownLatch(1)

    // The app's backend call and analytics, as the app hands them in.
    private val api = object : GamificationConcessionApi {
        // The wait is capped at five seconds, after which the answer is returned anyway. Once the
        // latch is released, later fetches such as a retry go through at once until start makes a
        // new latch.
        override suspend fun fetchConcession(): GamificationConcessionResponseDTO {
            fetches++
            answerReady.await(5, TimeUnit.SECONDS)
            return answer()
        }
    }
    /**
     * Only the page name and the action info are kept; the section and a click's page name are
     * dropped.
     */
    private val analytics = object : GamificationConcessionAnalytics {
        override fun sendPage(section: String, pageName: String) {
            pages += pageName
        }

        override fun sendClick(pageName: String, actionInfo: String) {
            clicks += actionInfo
        }
    }

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * This is resolved from the Koin application the initializer builds, so it fails with a
     * null-pointer error if used before setUp. The tests use it both to seed flags before start
     * and to check the flags the screens write.
     */
    private val localDataSource get() = SdkLimitContext.koinApplication!!.koin.get<GamificationConcessionLocalDataSource>()

    @Before
    fun setUp() {
        // Runs before each test and gives the feature its context, the fake API, the recording
        // analytics and a theme resource.
        CardsGamificationConcessionInitializer.init(
            GamificationConcessionParams(context, api, analytics, R.style.Ids_Theme_Internal_Base)
        )
    }

    /**
     * Every details field is filled, so this mission has details to show in the modal.
     */
    private fun balanceMission(progress: Float, status: AchievementStatusType = AchievementStatusType.PROGRESS) =
        GamificationMissionItemDTO(
            order = 1, title = "mantenha saldo", type = MissionType.ACCOUNT_BALANCE, status = status,
            progress = progress, progressRemaining = 10f, statusTitle = "faltam", valueTitle = "R$ 50,00",
            detailsTitle = "saldo", detailsCurrentValue = "R$ 50,00", detailsTotalValue = "R$ 100,00",
            detailsProgressTitle = "rendendo", detailsProgressSubtitle = "até 30/06",
            detailsDescription = "mantenha o saldo", detailsPeriod = "30 dias"
        )

    /**
     * Builds level 1 of 3 with two missions. The first is the balance mission at the given
     * progress. The second is a pending PERSON mission copied from it with a null details title,
     * which the modal test relies on.
     */
    private fun game(
        status: AchievementStatusType = AchievementStatusType.PROGRESS,
        balanceProgress: Float = 50f
    ) = GamificationConcessionResponseDTO(
        title = "cartão de crédito",
        status = status,
        concession = GamificationConcessionDTO(
            level = GamificationConcessionLevelDTO("ganhe seu cartão", "nível 1", 1, 3, 33.3f),
            missions = listOf(
                GamificationConcessionMissionDTO(
                    1, listOf(
                        balanceMission(balanceProgress),
                        balanceMission(0f, AchievementStatusType.PENDING).copy(
                            order = 2, title = "dados pessoais", type = MissionType.PERSON, detailsTitle = null
                        )
                    )
                )
            )
        ),
        onboarding = listOf("primeira", "segunda", "terceira")
    )

    /**
     * The fetch runs off the main thread, so each round idles the main looper and then sleeps 5 ms
     * to let background work post back. Twenty rounds give at least 100 ms before a final idle.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start(): FragmentActivity {
        // Uses the same intent the route hands to whoever starts the feature.
        val intent = CardsGamificationConcessionInitializer.createRoute().createIntent(context)
        // Each start makes a new latch, so the fetch that begins while setup() creates the screen
        // waits until the screen is up before getting its answer.
        answerReady = CountDownLatch(1)
        val activity = Robolectric.buildActivity(GamificationConcessionActivity::class.java, intent).setup().get()
        answerReady.countDown()
        idle()
        return activity
    }

    /**
     * Assumes the activity's first fragment is the NavHostFragment; the cast throws otherwise.
     */
    private fun FragmentActivity.destination(): Int? {
        val host = supportFragmentManager.fragments.first() as NavHostFragment
        return host.navController.currentDestination?.id
    }

    // The error screen is internal to the feature: it is reached by the intent the game screen sends.
    @Suppress("UNCHECKED_CAST")
    private fun errorScreen(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(ERROR_SCREEN) as Class<Activity>, intent).setup().get()

    private fun FragmentActivity.text(id: Int) = findViewById<IdsText>(id).text.toString()

    @Test
    fun `the route opens the game with its level, missions and footer, and tracks the page`() {
        // Marking onboarding as done skips it, so the route lands on the game screen.
        localDataSource.markOnboardingCompleted()
        val activity = start()

        assertEquals(R.id.gamificationConcessionFragment, activity.destination())
        assertEquals("nível 1", activity.text(R.id.objectiveLevel2))
        // Matches the current value 1 and total 3 in the level DTO.
        assertEquals("1 de 3 missões completas", activity.text(R.id.missionProgressDescription))
        assertEquals("em progresso", activity.text(R.id.missionsProgressStatus))
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recycler_missions).adapter!!.itemCount)
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.recycler_footer).adapter!!.itemCount)
        // Exactly one page event is sent: the game page.
        assertEquals(listOf("gamification concession page"), pages)
    }

    @Test
    fun `first visit shows the onboarding, its last page marks it seen and opens the game again`() {
        // Without the onboarding mark, the route lands on the onboarding screen.
        val activity = start()
        assertEquals(R.id.gamificationConcessionOnboardingFragment, activity.destination())

        val primary = activity.findViewById<IdsMainButton>(com.daldadex.ids.components.R.id.ids_template_onboarding_primary)
        val pager = activity.findViewById<ViewPager2>(com.daldadex.ids.components.R.id.ids_template_onboarding_pager)
        // Two clicks move the pager from page 0 to page 2, the last of the three onboarding texts,
        // where the button label changes. The third click finishes the onboarding.
        primary.performClick(); idle()
        primary.performClick(); idle()
        assertEquals(2, pager.currentItem)
        assertEquals("ver missões", primary.text)
        primary.performClick(); idle()

        // Finishing marks onboarding as seen and starts the game activity again with CLEAR_TOP
        // set.
        assertTrue(localDataSource.isOnboardingCompleted())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GamificationConcessionActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // Only the two clicks that advance the pager are tracked, numbered 1 and 2; the final
        // click sends no click event.
        assertTrue(pages.containsAll(listOf("gamification concession onboarding page 1", "gamification concession onboarding page 3")))
        assertEquals(
            listOf("gamification concession onboarding continue button 1", "gamification concession onboarding continue button 2"),
            clicks
        )
    }

    @Test
    fun `the header's information button opens the rules screen with its three sections`() {
        localDataSource.markOnboardingCompleted()
        val activity = start()
        // The information button is actionButton2 inside the header view.
        activity.findViewById<View>(R.id.gamificationConcessionHeader)
            .findViewById<View>(com.daldadex.ids.components.R.id.actionButton2).performClick()
        idle()

        assertEquals(R.id.gamificationConcessionInformationFragment, activity.destination())
        val recycler = activity.findViewById<RecyclerView>(R.id.gamification_concession_information_recycler)
        // The three sections come out as 15 adapter items.
        assertEquals(15, recycler.adapter!!.itemCount)
        assertTrue(pages.contains("gamification concession information page"))
    }

    @Test
    fun `a mission with details opens its modal, one without details opens none`() {
        localDataSource.markOnboardingCompleted()
        val activity = start()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_missions)
        // Without a measure and layout pass, the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)

        // Position 1 is the PERSON mission with a null details title, so clicking it shows no
        // dialog.
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.idsCardBase).performClick()
        idle()
        assertNull(ShadowDialog.getLatestDialog())

        // Position 0 is the balance mission, which opens an action sheet with the balance title
        // and the mission's value title.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.idsCardBase).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as IdsActionSheet
        assertTrue(sheet.isShowing)
        assertEquals("missão de saldo", sheet.findViewById<IdsText>(com.daldadex.ids.components.R.id.ids_action_sheet_title)!!.text.toString())
        assertEquals("R$ 50,00", sheet.findViewById<IdsText>(R.id.gamification_mission_value)!!.text.toString())
    }

    @Test
    fun `a completed balance mission shows the income success once, its button returns and opens the mission`() {
        localDataSource.markOnboardingCompleted()
        // Progress 100 completes the balance mission, so after the game page is tracked, the flow
        // moves on to the income success screen.
        answer = { game(balanceProgress = 100f) }
        val activity = start()
        assertEquals(R.id.gamificationConcessionIncomeSuccessFragment, activity.destination())
        assertEquals(listOf("gamification concession page", "gamification concession income"), pages)

        // The button returns to the game screen and opens the balance mission's sheet. By then,
        // success is marked and the dialog flag is cleared.
        activity.findViewById<IdsMainButton>(R.id.button).performClick()
        idle()
        assertEquals(R.id.gamificationConcessionFragment, activity.destination())
        assertTrue(ShadowDialog.getLatestDialog() is IdsActionSheet)
        assertTrue(localDataSource.isIncomeSuccessMarked())
        assertFalse(localDataSource.isProgressDialogVisible())

        // A second start fetches again, but because success is marked, the income page is not
        // tracked a second time.
        start()
        assertEquals(2, fetches)
        assertEquals(1, pages.count { it == "gamification concession income" })
    }

    @Test
    fun `a marked success back in progress shows the restart, add money opens the deep link and clears it`() {
        localDataSource.markOnboardingCompleted()
        // With success marked and progress back at the default 50, the flow leads to the restart
        // screen.
        localDataSource.markIncomeSuccess()
        val activity = start()
        assertEquals(R.id.gamificationConcessionIncomeRestartFragment, activity.destination())

        // The add-money button starts an intent with the deep link, clears both stored flags and
        // tracks its click.
        activity.findViewById<IdsFixedButtonLayout>(R.id.idsFixedButtonLayout).primaryButton.performClick()
        idle()
        assertEquals("iti://adicionardinheirotransferencia", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(localDataSource.isIncomeSuccessMarked())
        assertFalse(localDataSource.isProgressDialogVisible())
        assertEquals(listOf("gamification concession income add money button"), clicks)
    }

    @Test
    fun `a won game opens the reward, whose close ends the flow, a lost one the failed screen`() {
        localDataSource.markOnboardingCompleted()
        // Success is already marked in this setup, and the test expects the award screen rather
        // than the income success screen.
        answer = { game(status = AchievementStatusType.SUCCESS, balanceProgress = 100f) }
        localDataSource.markIncomeSuccess()
        val won = start()
        assertEquals(R.id.gamificationConcessionAwardFragment, won.destination())
        // The award's secondary end button finishes the activity at once, with no idle needed.
        won.findViewById<View>(R.id.secondaryEndButton).performClick()
        assertTrue(won.isFinishing)

        // A FAILED game goes to the failed screen, whose end button leads back to the game screen
        // instead of closing.
        answer = { game(status = AchievementStatusType.FAILED) }
        val lost = start()
        assertEquals(R.id.gamificationConcessionRewardFailedFragment, lost.destination())
        lost.findViewById<View>(R.id.endButton).performClick()
        idle()
        assertEquals(R.id.gamificationConcessionFragment, lost.destination())
    }

    @Test
    fun `no connection opens the connection error, another failure the unexpected one, retry fetches again`() {
        localDataSource.markOnboardingCompleted()
        // UnknownHostException counts as a network error, so the game screen starts the error
        // activity for a result, showing the connection message.
        answer = { throw UnknownHostException() }
        val offline = start()
        val offlineError = shadowOf(offline).nextStartedActivityForResult
        assertEquals(ERROR_SCREEN, offlineError.intent.component!!.className)
        val errorScreen = errorScreen(offlineError.intent)
        assertEquals("verifique sua conexão e tente de novo", errorScreen.findViewById<IdsText>(R.id.idsTextDescription).text.toString())
        val retry = errorScreen.findViewById<IdsFixedButtonLayout>(R.id.idsFixedButtonLayout)
        // The connection error offers a retry button, and clicking it sets RESULT_RETRY as the
        // screen's result.
        assertEquals(View.VISIBLE, retry.visibility)
        retry.primaryButton.performClick()
        assertEquals(RESULT_RETRY, shadowOf(errorScreen).resultCode)

        answer = { game() }
        // Handing that result back to the game activity makes it fetch again. The latch is already
        // open, so the second fetch returns the now valid game at once.
        shadowOf(offline).receiveResult(offlineError.intent, RESULT_RETRY, null)
        idle()
        assertEquals(2, fetches)
        assertEquals("nível 1", offline.text(R.id.objectiveLevel2))

        // A plain IOException is not a network error, so the unexpected-error screen is shown with
        // no retry button.
        answer = { throw IOException("server") }
        val broken = start()
        val brokenError = shadowOf(broken).nextStartedActivityForResult
        val unexpected = errorScreen(brokenError.intent)
        assertEquals("não foi possível carregar as missões", unexpected.findViewById<IdsText>(R.id.idsTextDescription).text.toString())
        assertEquals(View.GONE, unexpected.findViewById<View>(R.id.idsFixedButtonLayout).visibility)
        // Any other result code, here RESULT_FIRST_USER, finishes the game activity.
        shadowOf(broken).receiveResult(brokenError.intent, Activity.RESULT_FIRST_USER, null)
        idle()
        assertTrue(broken.isFinishing)
    }

    /**
     * The error screen is referenced by class name and loaded through Class.forName in
     * errorScreen. RESULT_RETRY must equal the code that screen sets on retry, as the retry test
     * asserts.
     */
    private companion object {
        const val ERROR_SCREEN = "com.daldadex.iti.cards.concession.presentation.component.error.IdsTemplateErrorActivity"
        const val RESULT_RETRY = 5
    }
}
