/*
 * Forwards a played mission's key to the repository's removeLimit, the counterpart of the hasLimit
 * check in NeedShowMissionAnimationUseCase.
 */
package com.daldadex.iti.cards.gamification.domain.usecases

import com.daldadex.iti.cards.gamification.data.repository.GamificationLimitRepository

class ShowedMissionAnimationUseCase(private val repository: GamificationLimitRepository) {
    operator fun invoke(key: String) = repository.removeLimit(key)
}
