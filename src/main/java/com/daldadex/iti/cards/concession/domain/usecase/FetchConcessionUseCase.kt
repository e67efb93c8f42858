/*
 * Runs the concession game's backend call inside a flow and maps the answer, together with the
 * flags stored on the device, into the screen's value object. map reads the local data source
 * before it decides on the income screens, and it writes the progress-dialog flag whenever either
 * screen is chosen. Later fetches therefore read the dialog as visible. Missions from every group
 * are flattened into one list, in group order and then item order.
 */
package com.daldadex.iti.cards.concession.domain.usecase

import com.daldadex.iti.cards.concession.data.GamificationConcessionApi
import com.daldadex.iti.cards.concession.data.datasource.GamificationConcessionLocalDataSource
import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionResponseDTO
import com.daldadex.iti.cards.concession.data.dto.GamificationMissionItemDTO
import com.daldadex.iti.cards.concession.domain.factory.GamificationConcessionFactory
import com.daldadex.iti.cards.concession.presentation.vo.GamificationConcessionLevelVO
import com.daldadex.iti.cards.concession.presentation.vo.GamificationConcessionResponseVO
import com.daldadex.iti.cards.concession.presentation.vo.GamificationMissionItemVO
import com.daldadex.iti.cards.concession.presentation.vo.OnboardVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fetches the game and turns it into what the concession screen shows. The balance mission's income
 * screens are sent once: the success while its success is not yet marked, the restart when a marked
 * success is back in progress; neither while an income screen is still open.
 */
class FetchConcessionUseCase(
    private val api: GamificationConcessionApi,
    private val factory: GamificationConcessionFactory,
    private val localDataSource: GamificationConcessionLocalDataSource
) {

    /**
     * A cold flow: each collection makes a new call and a new mapping. An exception from the call
     * or from the mapping ends the flow and reaches the collector as its error.
     */
    fun execute(): Flow<GamificationConcessionResponseVO> = flow {
        emit(map(api.fetchConcession()))
    }

    /**
     * Both flags are read before anything is decided, so both income decisions see the same stored
     * state. Marking the dialog later in this method does not change this answer.
     */
    private fun map(dto: GamificationConcessionResponseDTO): GamificationConcessionResponseVO {
        val missions = dto.concession.missions
        val dialogVisible = localDataSource.isProgressDialogVisible()
        val incomeSuccessMarked = localDataSource.isIncomeSuccessMarked()
        // Once the success is marked it is withheld, whatever the factory returns; the factory
        // also receives dialogVisible.
        val shouldShowIncomeSuccess = !incomeSuccessMarked &&
            factory.isBalanceMissionComplete(dto, missions, dialogVisible)
        // Unlike the success check, the marked flag is not tested here but passed to the factory
        // with dialogVisible.
        val shouldShowIncomeRestart =
            factory.isBalanceMissionInProgress(dto, missions, incomeSuccessMarked, dialogVisible)
        // Marking happens during mapping, before the value reaches the collector, so every
        // collection that picks an income screen writes this flag.
        if (shouldShowIncomeSuccess || shouldShowIncomeRestart) {
            localDataSource.markProgressDialogVisible()
        }
        val level = dto.concession.level
        // dto.onboarding must hold at least three titles; a shorter list throws
        // IndexOutOfBoundsException inside the flow and ends it with an error. The flatMap turns
        // groups [[a, b], [c]] into [a, b, c].
        return GamificationConcessionResponseVO(
            gameTitle = dto.title,
            gameLevel = GamificationConcessionLevelVO(
                titleLarge = level.title,
                levelLabel = level.label,
                progressDescription = factory.formatLevelProgress(level),
                progress = level.progress,
                progressStatus = factory.buildStatusText(dto.status).textStatus,
                missions = missions.flatMap { it.items }.map { mapMission(it, dto) }
            ),
            footerList = factory.buildFooterActions(),
            achievementStatus = dto.status,
            onboardMessages = OnboardVO(dto.onboarding[0], dto.onboarding[1], dto.onboarding[2]),
            shouldShowOnboard = !localDataSource.isOnboardingCompleted(),
            shouldShowIncomeSuccess = shouldShowIncomeSuccess,
            shouldShowIncomeRestart = shouldShowIncomeRestart
        )
    }

    /**
     * Copies one mission's texts unchanged and asks the factory for its modal title, icons and
     * status style. item.progress fills both percentageCompleted and
     * missionDetailsPercentageValue. gameStatus is the whole game's status, so it is the same for
     * every mission.
     */
    private fun mapMission(item: GamificationMissionItemDTO, dto: GamificationConcessionResponseDTO) =
        GamificationMissionItemVO(
            order = item.order,
            missionTitle = item.title,
            missionModalTitle = factory.getMissionModalTitle(item.type, item.title),
            missionImage = factory.getMissionIconRes(item.type, item.status),
            missionDetailsImage = factory.getCalendarMonthIcon(item.progressRemaining),
            styleTextMission = factory.buildStatusText(item.status),
            statusTitle = item.statusTitle,
            valueTitle = item.valueTitle,
            missionType = item.type,
            percentageCompleted = item.progress,
            gameStatus = dto.status,
            achievementStatus = item.status,
            missionDetailsTitle = item.detailsTitle,
            missionDetailsCurrentValue = item.detailsCurrentValue,
            missionDetailsTotalValue = item.detailsTotalValue,
            missionDetailsPercentageValue = item.progress,
            missionDetailsProgressTitle = item.detailsProgressTitle,
            missionDetailsProgressSubtitle = item.detailsProgressSubtitle,
            missionDetailsDescription = item.detailsDescription,
            missionDetailsPeriod = item.detailsPeriod
        )
}
