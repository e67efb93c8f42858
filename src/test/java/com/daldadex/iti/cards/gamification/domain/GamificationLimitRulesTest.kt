/*
 * Checks the limit game's domain rules by fetching through the repository and use cases that the
 * feature's dependency container builds around a fake API. Each test swaps the fake's answer,
 * calls fetch(), and reads the resulting flags and mission styles, so every check sees only the
 * answer set just before it. Local state is changed directly through the limit data source (clear,
 * reset, markCompleted) to move between the first-time and already-seen cases. The last two tests
 * call the animation use cases and the network-error extension directly.
 */
package com.daldadex.iti.cards.gamification.domain

import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.RecordingAnalytics
import com.daldadex.iti.cards.gamification.TestGamificationApi
import com.daldadex.iti.cards.gamification.core.di.SdkLimitContext
import com.daldadex.iti.cards.gamification.core.init.CardsGamificationInitializer
import com.daldadex.iti.cards.gamification.data.datasource.GamificationLimitLocalDataSource
import com.daldadex.iti.cards.gamification.data.repository.GamificationLimitRepository
import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType.FAILED
import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType.PENDING
import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType.PROGRESS
import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType.SUCCESS
import com.daldadex.iti.cards.gamification.domain.usecases.NeedShowMissionAnimationUseCase
import com.daldadex.iti.cards.gamification.domain.usecases.ShowedMissionAnimationUseCase
import com.daldadex.iti.cards.gamification.presentation.component.error.isNetworkError
import com.daldadex.iti.cards.gamification.testGame
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GamificationLimitRulesTest {

    /**
     * Fake API whose answer lambda the tests replace; each fetch goes through it, so the answer in
     * place at the moment of fetch() decides the result.
     */
    private val api = TestGamificationApi { testGame() }

    @Before
    fun startFeature() {
        // Runs before every test so that anything later resolved through get() is built on this
        // class's fake API and on a fresh analytics recorder.
        CardsGamificationInitializer.init(RuntimeEnvironment.getApplication(), api, RecordingAnalytics(), R.style.Ids_Theme_Iti)
    }

    /**
     * Resolves a dependency from the Koin container held by SdkLimitContext; the !! throws if the
     * initializer has not set the application, so this only works after startFeature.
     */
    private inline fun <reified T : Any> get(): T = SdkLimitContext.application!!.koin.get()

    /**
     * Blocks on the first value the repository's flow emits, so each call gives one result built
     * from the current fake answer and local state.
     */
    private fun fetch() = runBlocking { get<GamificationLimitRepository>().fetchGamefication().first() }

    @Test
    fun `the onboarding shows on a first level in progress until it was seen`() {
        // A single-mission game still in progress is the first-level case in which the onboarding
        // flag is expected to be on.
        api.answer = { testGame(missionCount = 1) }
        assertTrue(fetch().shouldShowOnboard)

        // After the data source's clear(), the same answer no longer yields the onboarding flag.
        get<GamificationLimitLocalDataSource>().clear()
        assertFalse(fetch().shouldShowOnboard)
        // A finished first level does not turn the onboarding on, even after the local data source
        // is reset.
        api.answer = { testGame(missionCount = 1, status = SUCCESS) }
        get<GamificationLimitLocalDataSource>().reset()
        assertFalse(fetch().shouldShowOnboard)
    }

    @Test
    fun `an expired game ends only thirty days after its date`() {
        // 86_400_000 ms is 24 × 60 × 60 × 1000, so this is one day back, formatted in the same
        // yyyy-MM-dd pattern as the game date; an expired game dated one day ago is still inside
        // the thirty days.
        val yesterday = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(System.currentTimeMillis() - 86_400_000L))
        api.answer = { testGame(isExpired = true, date = yesterday) }
        assertFalse(fetch().shouldShowEndgame)
        // A date years in the past is well beyond thirty days, so the end screen is due.
        api.answer = { testGame(isExpired = true, date = "2020-01-01") }
        assertTrue(fetch().shouldShowEndgame)
        // A date that cannot be parsed gives no end screen rather than an error.
        api.answer = { testGame(isExpired = true, date = "not a date") }
        assertFalse(fetch().shouldShowEndgame)
    }

    @Test
    fun `once the last reward was seen no game screen opens`() {
        api.answer = { testGame(status = FAILED) }
        assertTrue(fetch().shouldShowGameIsFailed)
        // Once the data source is marked completed, a failed game no longer asks for the failed
        // screen.
        get<GamificationLimitLocalDataSource>().markCompleted()
        assertFalse(fetch().shouldShowGameIsFailed)

        api.answer = { testGame(status = SUCCESS) }
        // Checked while the completed mark is still stored, so a won game also opens no
        // first-success screen.
        assertFalse(fetch().shouldShowFirstGameSuccess)
    }

    @Test
    fun `in a failed game the missions not done show as failed with grey icons`() {
        api.answer = { testGame(status = FAILED) }
        // The positions assume that the default test game has a done item and an in-progress item
        // in the first month and a pending item in the second month.
        val missions = fetch().gameLevel.missions
        val done = missions[0].missionsItems[0]
        val inProgress = missions[0].missionsItems[1]
        val pending = missions[1].missionsItems[0]

        // Only the missions not yet done are styled as failed; a done mission keeps its normal
        // style but still takes the disabled icon, as the last assertion shows.
        assertFalse(done.styleTextMission.isFailed)
        assertTrue(inProgress.styleTextMission.isFailed)
        assertTrue(pending.styleTextMission.isFailed)
        assertEquals(R.drawable.ic_calendar_disabled, inProgress.missionImage)
        assertEquals(R.drawable.ic_creditcard_disabled, done.missionImage)

        api.answer = { testGame() }
        // In a game that is not failed, the same in-progress row gets the normal calendar icon and
        // the Portuguese in-progress status text.
        assertEquals(R.drawable.ic_calendar, fetch().gameLevel.missions[0].missionsItems[1].missionImage)
        assertEquals("em progresso", fetch().gameLevel.missions[0].missionsItems[1].styleTextMission.textStatus)
    }

    @Test
    fun `a mission's success animation plays once, and never in a failed game`() {
        val need = get<NeedShowMissionAnimationUseCase>()
        val showed = get<ShowedMissionAnimationUseCase>()

        // The mission statuses are checked with the game status in the first position: a pending
        // mission plays nothing, and a succeeded mission in a failed game plays nothing either.
        assertFalse(need("m1", PROGRESS, PENDING))
        assertFalse(need("m1", FAILED, SUCCESS))
        assertTrue(need("m1", PROGRESS, SUCCESS))
        // Recording the animation as shown for m1 turns the next request for m1 off, while m2 is
        // tracked separately and still plays.
        showed("m1")
        assertFalse(need("m1", PROGRESS, SUCCESS))
        assertTrue(need("m2", SUCCESS, SUCCESS))
    }

    @Test
    fun `a lost connection is told by the error or its direct cause`() {
        // Only the exception itself or its direct cause counts, so a host lookup failure wrapped
        // two levels deep is not a network error, and neither is a plain IOException with a
        // message.
        assertTrue(UnknownHostException().isNetworkError())
        assertTrue(IOException(SocketTimeoutException()).isNetworkError())
        assertFalse(IOException("500").isNetworkError())
        assertFalse(IOException(IOException(UnknownHostException())).isNetworkError())
    }
}
