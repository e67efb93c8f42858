/*
 * Builds the limit game's screen data in nested steps: invoke maps the game, mapLevel its level,
 * mapMonth each month tab and mapMission each mission. Each step calls helpers of the factory
 * through with(). The stored flags arrive as plain booleans, so this class reads no storage
 * itself; invoke combines them with the factory's checks to choose each overlay screen. Every
 * mission gets a key built from the game id, the month order and the item order, which tells
 * missions of different months and games apart.
 */
package com.daldadex.iti.cards.gamification.domain.mapper

import com.daldadex.iti.cards.gamification.data.dto.GamificationDataDTO
import com.daldadex.iti.cards.gamification.data.dto.GamificationMissionDTO
import com.daldadex.iti.cards.gamification.data.dto.GamificationMissionItemDTO
import com.daldadex.iti.cards.gamification.data.dto.GamificationResponseDTO
import com.daldadex.iti.cards.gamification.domain.factory.GamificationLimitFactory
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationLimitLevelVO
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationLimitMissionVO
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationLimitResponseVO
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationMissionItemVO

/**
 * Turns the server's game and what the device remembers (status: the last level's feedback was
 * seen; lastMissionFinished: this game was seen finished; isPositiveLevel: the first month
 * success was seen; missionNameTitle: the onboarding is still to be shown) into the screen's data
 * and which screen opens over it.
 */
class GamificationLimitMapper(
    private val gamificationLimitFactory: GamificationLimitFactory
) {

    /**
     * Each overlay flag is computed separately, so more than one can be true. finished is true
     * when the server says so or when the device already saw this game finished.
     */
    operator fun invoke(
        dto: GamificationDataDTO,
        status: Boolean,
        lastMissionFinished: Boolean,
        isPositiveLevel: Boolean,
        missionNameTitle: Boolean
    ): GamificationLimitResponseVO = with(gamificationLimitFactory) {
        val game = dto.data
        // The first-month success needs a level that is fully done and not empty: 3 of 3
        // qualifies, while 2 of 3 and 0 of 0 do not. It is also withheld once seen. The first-game
        // success shows only while status is false. The endgame depends on the server's game
        // alone.
        GamificationLimitResponseVO(
            gameName = game.name,
            gameTitle = game.title,
            gameSubtitle = game.subtitle,
            finished = game.finished || lastMissionFinished,
            gameLevel = mapLevel(game),
            footerList = setupFooterList(),
            achievementStatus = game.status,
            shouldShowOnboard = missionNameTitle && shouldShowWarning(game, status),
            shouldShowFirstMonthSuccess = !isPositiveLevel && shouldShowLimit(game, status) &&
                    game.level.current > 0 && game.level.current == game.level.total,
            shouldShowSecondGameSuccess = shouldShowCompleted(game, status),
            shouldShowFirstGameSuccess = !status && isSuccess(game),
            shouldShowGameIsFailed = shouldShowFailed(game, status),
            shouldShowEndgame = shouldShowExpired(game)
        )
    }

    /**
     * percentageComplited guards against a zero total and is not rounded: 3 of 4 gives 75f, 1 of 3
     * gives 33.333f and any count over a total of 0 gives 0f. The game's status is passed twice to
     * getStatusItem, so the level's status text depends on the game's status alone.
     */
    private fun mapLevel(game: GamificationResponseDTO): GamificationLimitLevelVO = with(gamificationLimitFactory) {
        val level = game.level
        GamificationLimitLevelVO(
            titleLevel = level.title,
            objectiveLevel = level.objective,
            progressTitle = getMissionProgressText(level),
            level = level.missionCount,
            currentLimit = level.currentLimit,
            totalMissions = level.total,
            currentMissions = level.current,
            percentageComplited = if (level.total > 0) level.current * 100f / level.total else 0f,
            accomplishedMissions = level.current,
            missionStatus = getStatusItem(game.status, game.status).textStatus,
            tabs = getMissionNames(level.missions),
            missions = level.missions.map { mapMonth(game, it) },
            firstMonthCompletedMessage = getFirstMonthCompleted(level.reward.reward, level.missionCount),
            completeMessage = getCompletedVO(level.reward, game.status, level.missionCount, isSuccess(game)),
            failedMessage = getFailedVO(game.failedDays, game.userId, game.url),
            onboardingMessage = getOnboardingVO(game.messages)
        )
    }

    /**
     * Copies a month's dates and footer as the server sends them, with the dates left as strings.
     * Its items are mapped in server order, with no sorting by order.
     */
    private fun mapMonth(game: GamificationResponseDTO, month: GamificationMissionDTO) = GamificationLimitMissionVO(
        order = month.order,
        startDate = month.startDate,
        endDate = month.endDate,
        missionTitle = month.title,
        footerIconType = month.footerIconType,
        footerTitle = month.footerTitle,
        missionsItems = month.items.map { mapMission(game, month, it) }
    )

    /**
     * The style is computed once from the game status and the mission status. It serves both as
     * the card's text style and as input to the icon, so the icon and the text agree. percentage
     * stays null when the server omits it. Game "g1", month order 2 and item order 3 give the key
     * "g1_2_3"; two items with the same order in one month share a key.
     */
    private fun mapMission(
        game: GamificationResponseDTO,
        month: GamificationMissionDTO,
        item: GamificationMissionItemDTO
    ): GamificationMissionItemVO = with(gamificationLimitFactory) {
        val style = getStatusItem(game.status, item.status)
        GamificationMissionItemVO(
            order = item.order,
            missionTitle = item.title,
            missionModalTitle = getMissionTitle(item.type, item.title),
            missionImage = getStatusIcon(item.type, game.status, style),
            styleTextMission = style,
            statusTitle = item.statusTitle,
            valueTitle = item.valueTitle,
            missionType = item.type,
            percentageCompleted = item.percentage,
            gameStatus = game.status,
            achievementStatus = item.status,
            missionDetailsTitle = item.detailsTitle,
            missionDetailsCurrentValue = item.currentValue,
            missionDetailsTotalValue = item.totalValue,
            missionDetailsDescription = item.description,
            missionDetailsPeriod = item.period,
            sharedPreferencesKey = "${game.id}_${month.order}_${item.order}"
        )
    }
}
