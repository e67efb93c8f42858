package com.daldadex.iti.cards.gamification.domain.usecases

import com.daldadex.iti.cards.gamification.data.repository.GamificationLimitRepository
import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType

/**
 * A mission's success animation plays once: when the mission succeeded in a game that has not
 * failed, and it was not played before.
 */
class NeedShowMissionAnimationUseCase(private val repository: GamificationLimitRepository) {
    operator fun invoke(
        key: String,
        gameStatus: AchievementStatusType,
        missionStatus: AchievementStatusType
    ): Boolean = gameStatus != AchievementStatusType.FAILED &&
            missionStatus == AchievementStatusType.SUCCESS &&
            repository.hasLimit(key)
}
