/*
 * Robolectric tests of the concession feature's rules beneath its screens. They cover the
 * factory's decisions on balance missions, enabling, icons and status texts, and the use case's
 * one-time income screens. They also cover the view model's error and modal states, the
 * network-error check and the error model's parcel round trip. Small builders make response DTOs
 * in which only the fields a rule reads vary. An in-memory Storage stands in for the local data
 * source, so a test can set or read its flags between use case runs, while the use case gets a
 * fake API with a fixed DTO and the real factory.
 */
package com.daldadex.iti.cards.concession

import android.os.Looper
import android.os.Parcel
import com.daldadex.iti.cards.concession.core.navigationstate.NavigationState
import com.daldadex.iti.cards.concession.core.viewstate.ViewState
import com.daldadex.iti.cards.concession.data.GamificationConcessionApi
import com.daldadex.iti.cards.concession.data.datasource.GamificationConcessionLocalDataSource
import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionDTO
import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionLevelDTO
import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionMissionDTO
import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionResponseDTO
import com.daldadex.iti.cards.concession.data.dto.GamificationMissionItemDTO
import com.daldadex.iti.cards.concession.domain.factory.GamificationConcessionFactory
import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType
import com.daldadex.iti.cards.concession.domain.model.type.MissionType
import com.daldadex.iti.cards.concession.domain.usecase.FetchConcessionUseCase
import com.daldadex.iti.cards.concession.presentation.component.error.IdsTemplateErrorModel
import com.daldadex.iti.cards.concession.presentation.component.error.isNetworkError
import com.daldadex.iti.cards.concession.presentation.viewmodel.GamificationConcessionViewModel
import com.daldadex.iti.cards.concession.presentation.vo.StyleTextMissionItemVO
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GamificationConcessionRulesTest {

    /**
     * The factory is built on the Robolectric application's resources, so the texts and drawables
     * it resolves come from the module's real resources.
     */
    private val factory = GamificationConcessionFactory(RuntimeEnvironment.getApplication().resources)

    /**
     * Every other field is fixed. The ninth argument fills the details title with non-null text,
     * so these missions count as having details.
     */
    private fun item(type: MissionType, progress: Float, status: AchievementStatusType = AchievementStatusType.PROGRESS) =
        GamificationMissionItemDTO(1, "missão", type, status, progress, null, null, null, "detalhes", null, null, null, null, null, null)

    /**
     * The level's current value is its third argument, so currentLevel = null yields a level
     * without one. With no items, the game gets an empty mission list rather than a mission with
     * no items.
     */
    private fun game(status: AchievementStatusType, vararg items: GamificationMissionItemDTO, currentLevel: Int? = 1) =
        GamificationConcessionResponseDTO(
            "jogo", status,
            GamificationConcessionDTO(
                GamificationConcessionLevelDTO("nível", "1", currentLevel, 3, 0f),
                if (items.isEmpty()) emptyList() else listOf(GamificationConcessionMissionDTO(1, items.toList()))
            ),
            listOf("a", "b", "c")
        )

    /**
     * The flags live in plain fields, and onboarding starts as completed. The mark methods set
     * flags to true. clearIncomeData resets only the success flag, while resetIncomeProgress and
     * clearProgress reset only the dialog flag.
     */
    private class Storage : GamificationConcessionLocalDataSource {
        var onboarding = true
        var incomeSuccess = false
        var dialog = false
        override fun isOnboardingCompleted() = onboarding
        override fun markOnboardingCompleted() { onboarding = true }
        override fun isIncomeSuccessMarked() = incomeSuccess
        override fun markIncomeSuccess() { incomeSuccess = true }
        override fun clearIncomeData() { incomeSuccess = false }
        override fun isProgressDialogVisible() = dialog
        override fun markProgressDialogVisible() { dialog = true }
        override fun resetIncomeProgress() { dialog = false }
        override fun clearProgress() { dialog = false }
    }

    /**
     * Each call builds a new use case over the same Storage, so flags written by one run are seen
     * by the next.
     */
    private fun useCase(answer: GamificationConcessionResponseDTO, storage: Storage) = FetchConcessionUseCase(
        object : GamificationConcessionApi {
            override suspend fun fetchConcession() = answer
        },
        factory, storage
    )

    @Test
    fun `balance mission rules - only an exact 100 completes it, authorization gates the restart, an open dialog blocks both`() {
        val done = game(AchievementStatusType.PROGRESS, item(MissionType.ACCOUNT_BALANCE, 100f))
        val almost = game(AchievementStatusType.PROGRESS, item(MissionType.ACCOUNT_BALANCE, 99.9f))
        val missions = { dto: GamificationConcessionResponseDTO -> dto.concession.missions }

        // Completion needs progress of exactly 100, so 99.9 fails. A true third argument, the
        // open-dialog flag, blocks completion even at 100.
        assertTrue(factory.isBalanceMissionComplete(done, missions(done), false))
        assertFalse(factory.isBalanceMissionComplete(almost, missions(almost), false))
        assertFalse(factory.isBalanceMissionComplete(done, missions(done), true))
        // The in-progress case needs the third argument true (the authorization, by the test's
        // name) and the fourth false. Flipping either one gives false at 99.9 progress.
        assertTrue(factory.isBalanceMissionInProgress(almost, missions(almost), true, false))
        assertFalse(factory.isBalanceMissionInProgress(almost, missions(almost), false, false))
        assertFalse(factory.isBalanceMissionInProgress(almost, missions(almost), true, true))
    }

    @Test
    fun `concession is enabled unless failed or without a current level`() {
        // A PROGRESS game with a current level is enabled. Either a FAILED status or a null
        // current level disables it.
        assertTrue(factory.isConcessionEnabled(game(AchievementStatusType.PROGRESS), false))
        assertFalse(factory.isConcessionEnabled(game(AchievementStatusType.FAILED), false))
        assertFalse(factory.isConcessionEnabled(game(AchievementStatusType.PROGRESS, currentLevel = null), false))
    }

    @Test
    fun `mission looks - disabled icons for failed and pending, fixed modal titles, calendar only with time left, status tags`() {
        // PENDING and FAILED both map to the disabled icon of the mission's type, and SUCCESS maps
        // to the normal icon.
        assertEquals(R.drawable.ic_account_disabled, factory.getMissionIconRes(MissionType.BUY, AchievementStatusType.PENDING))
        assertEquals(R.drawable.ic_id, factory.getMissionIconRes(MissionType.PERSON, AchievementStatusType.SUCCESS))
        assertEquals(R.drawable.ic_id_disabled, factory.getMissionIconRes(MissionType.PERSON, AchievementStatusType.FAILED))
        // BUY gets a fixed modal title whatever text is passed in, while PERSON keeps the text it
        // is given.
        assertEquals("missão de compras", factory.getMissionModalTitle(MissionType.BUY, "x"))
        assertEquals("x", factory.getMissionModalTitle(MissionType.PERSON, "x"))
        // Zero and null give no calendar icon, while -1 gives one.
        assertNull(factory.getCalendarMonthIcon(0f))
        assertNull(factory.getCalendarMonthIcon(null))
        assertEquals(R.attr.ids_icon_calendarMonth_base, factory.getCalendarMonthIcon(-1f))
        // SUCCESS and FAILED give different tag texts and opposite flags in the status VO.
        assertEquals(StyleTextMissionItemVO(true, "completa"), factory.buildStatusText(AchievementStatusType.SUCCESS))
        assertEquals(StyleTextMissionItemVO(false, "expirada"), factory.buildStatusText(AchievementStatusType.FAILED))
    }

    @Test
    fun `income screens are sent once - none while one is open, success not again once marked`() = runBlocking {
        val done = game(AchievementStatusType.PROGRESS, item(MissionType.ACCOUNT_BALANCE, 100f))
        val storage = Storage()
        // first() takes only the first emission of each run's flow. The first run with a complete
        // balance mission shows the success and sets the dialog flag in Storage. The second run,
        // with that flag still set, does not show it again.
        assertTrue(useCase(done, storage).execute().first().shouldShowIncomeSuccess)
        assertTrue(storage.dialog)
        assertFalse(useCase(done, storage).execute().first().shouldShowIncomeSuccess)

        // With the dialog closed but success already marked, a complete mission still shows no
        // success. Dropping progress to 40 then asks for the restart instead.
        storage.dialog = false
        storage.markIncomeSuccess()
        assertFalse(useCase(done, storage).execute().first().shouldShowIncomeSuccess)
        val back = game(AchievementStatusType.PROGRESS, item(MissionType.ACCOUNT_BALANCE, 40f))
        assertTrue(useCase(back, storage).execute().first().shouldShowIncomeRestart)
    }

    @Test
    fun `a game without missions ends in the error state, and a mission without details opens no modal`() {
        val viewModel = GamificationConcessionViewModel(
            useCase(game(AchievementStatusType.PROGRESS), Storage()), Dispatchers.Unconfined
        )
        // The view model loads on construction using the Unconfined dispatcher, and idling the
        // main looper lets the result land before the state is read. A game with no missions ends
        // in OnError.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ViewState.OnError, viewModel.concessionState.value)

        val withMission = GamificationConcessionViewModel(
            useCase(game(AchievementStatusType.PROGRESS, item(MissionType.ACCOUNT_BALANCE, 10f)), Storage()),
            Dispatchers.Unconfined
        )
        shadowOf(Looper.getMainLooper()).idle()
        // The cast to OnSuccess fails the test if loading did not succeed. The first mission is
        // the only one built.
        val mission = (withMission.concessionState.value as ViewState.OnSuccess).data.gameLevel.missions.first()
        val states = mutableListOf<NavigationState>()
        // This copy has a false style flag and empty text, and the test treats it as hidden.
        val hidden = mission.copy(styleTextMission = StyleTextMissionItemVO(false, ""))
        // Both attempts leave the navigation state at Empty: a mission with no details title and a
        // hidden mission each open no bottom sheet.
        withMission.showMissionBottomSheet(mission.copy(missionDetailsTitle = null))
        states += withMission.navigationState.value
        withMission.showMissionBottomSheet(hidden)
        states += withMission.navigationState.value
        assertEquals(listOf(NavigationState.Empty, NavigationState.Empty), states)
    }

    @Test
    fun `network errors are the unreachable host and the timeout, alone or as the direct cause`() {
        // Only the exception itself and its direct cause are checked. A host failure two levels
        // down, or a plain IOException, is not a network error.
        assertTrue(UnknownHostException().isNetworkError())
        assertTrue(IOException(SocketTimeoutException()).isNetworkError())
        assertFalse(IOException(IOException(UnknownHostException())).isNetworkError())
        assertFalse(IOException("server").isNetworkError())
    }

    @Test
    fun `an error model keeps its texts, image and only the icons it has through a parcel`() {
        // The parcel is written from position 0 and then rewound, so reading starts where writing
        // began.
        val parcel = Parcel.obtain()
        IdsTemplateErrorModel("t", "d", 7, "retry", null, "back", 9).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = IdsTemplateErrorModel.createFromParcel(parcel)
        // The null primary icon must read back as null, and every other value must come back
        // unchanged.
        assertEquals(listOf("t", "d", 7, "retry", null, "back", 9),
            listOf(read.title, read.description, read.imageRes, read.primaryButton, read.primaryButtonIcon, read.secondaryButton, read.secondaryButtonIcon))
    }
}
