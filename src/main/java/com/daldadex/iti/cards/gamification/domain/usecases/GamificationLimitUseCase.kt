/*
 * Passes the repository's limit-game flow straight through as an invokable use case; fetching,
 * mapping and error handling belong to the repository.
 */
package com.daldadex.iti.cards.gamification.domain.usecases

import com.daldadex.iti.cards.gamification.data.repository.GamificationLimitRepository
import com.daldadex.iti.cards.gamification.presentation.vo.GamificationLimitResponseVO
import kotlinx.coroutines.flow.Flow

class GamificationLimitUseCase(private val repository: GamificationLimitRepository) {
    operator fun invoke(): Flow<GamificationLimitResponseVO> = repository.fetchGamefication()
}
