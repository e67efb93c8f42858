/*
 * Shared fixtures for the gamification tests. testGame builds a server response with two monthly
 * missions whose items cover the success, progress and pending states, with parameters for the
 * level numbers, status, next step, expiry and date. TestGamificationApi serves whatever its
 * answer lambda returns after a short delay and counts its calls. RecordingAnalytics keeps every
 * page and click in one ordered list, and idleUntil polls the main looper until a condition holds
 * or fails the test.
 */
package com.daldadex.iti.cards.gamification

import android.os.Looper
import com.daldadex.iti.cards.gamification.data.GamificationApi
import com.daldadex.iti.cards.gamification.data.dto.GamificationDataDTO
import com.daldadex.iti.cards.gamification.data.dto.GamificationLevelDTO
import com.daldadex.iti.cards.gamification.data.dto.GamificationMessagesDTO
import com.daldadex.iti.cards.gamification.data.dto.GamificationMissionDTO
import com.daldadex.iti.cards.gamification.data.dto.GamificationMissionItemDTO
import com.daldadex.iti.cards.gamification.data.dto.GamificationResponseDTO
import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType
import com.daldadex.iti.cards.gamification.domain.type.FooterIconType
import com.daldadex.iti.cards.gamification.domain.type.GameType
import com.daldadex.iti.cards.gamification.domain.type.MissionType
import com.daldadex.iti.cards.gamification.presentation.tracker.GamificationAnalytics
import kotlinx.coroutines.delay
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** A game as the server sends it; level 2 in progress unless told otherwise. */
fun testGame(
    status: AchievementStatusType = AchievementStatusType.PROGRESS,
    missionCount: Int = 2,
    type: Int = 1,
    current: Int = 1,
    total: Int = 3,
    nextStep: String? = null,
    isExpired: Boolean = false,
    date: String? = null,
) = GamificationDataDTO(
    GamificationResponseDTO(
        id = "game1", name = GameType.LIMIT, title = "Libera meu limite", subtitle = "cumpra as missões do mês",
        status = status, finished = false, isExpired = isExpired, date = date, failedDays = 30, userId = "user1",
        url = "https://example.invalid/rules",
        level = GamificationLevelDTO(
            title = "nível $missionCount", objective = "aumente seu limite", missionCount = missionCount, type = type,
            current = current, total = total, currentLimit = 500f,
            reward = GamificationMessagesDTO(reward = "mais R$ 100 de limite", nextStep = nextStep),
            missions = listOf(
                GamificationMissionDTO(
                    1, "março", "2026-03-01", "2026-03-31", FooterIconType.CALENDAR, "termina em 31/03",
                    listOf(
                        GamificationMissionItemDTO(1, "use o cartão", MissionType.BUY, AchievementStatusType.SUCCESS),
                        GamificationMissionItemDTO(
                            2, "pague a fatura", MissionType.INVOICE, AchievementStatusType.PROGRESS,
                            detailsTitle = "como pagar", currentValue = "R$ 50", totalValue = "R$ 200",
                            percentage = 25f, description = "pague até o vencimento", period = "até 31/03"
                        )
                    )
                ),
                GamificationMissionDTO(
                    2, "abril", "2026-04-01", "2026-04-30", FooterIconType.TROPHY, "termina em 30/04",
                    listOf(GamificationMissionItemDTO(1, "confirme seus dados", MissionType.PERSON, AchievementStatusType.PENDING))
                )
            )
        ),
        messages = GamificationMessagesDTO(title = "missões valem limite", subtitle = "cumpra todo mês", buttonLabel = "ganhe mais")
    )
)

/** The app's side of the feature: its backend call and its analytics. */
class TestGamificationApi(var answer: () -> GamificationDataDTO) : GamificationApi {
    // Incremented before the delay and the answer, so a fetch whose answer throws still counts.
    var calls = 0
    override suspend fun fetchGame(): GamificationDataDTO {
        calls++
        // A backend answers after the screen has subscribed to the view model, as a network call does.
        delay(50)
        // The lambda is read on each call, so a test can swap it between fetches. Anything it
        // throws propagates out of fetchGame.
        return answer()
    }
}

class RecordingAnalytics : GamificationAnalytics {
    /**
     * Pages and clicks share one list with a prefix each, so a test can check their order relative
     * to each other.
     */
    val events = mutableListOf<String>()
    override fun sendPage(section: String, pageName: String) { events += "page $pageName" }
    override fun sendClick(pageName: String, actionInfo: String) { events += "click $actionInfo" }
}

/** Runs the main looper until the condition holds (the game is fetched on an IO thread). */
fun idleUntil(what: String, condition: () -> Boolean) {
    // Runs up to 300 rounds of idle, check, then a 10 ms sleep, which gives about three seconds of
    // waiting before the test fails. Because repeat is inline, the return exits idleUntil itself.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    // Reached only if no round saw the condition hold; the message names what was awaited.
    fail("never: $what")
}
