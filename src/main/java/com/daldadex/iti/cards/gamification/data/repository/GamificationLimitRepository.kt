/*
 * Declares the gamification limit contract: a stream of the mission response, plus checks and
 * removal of stored limit keys.
 */
package com.daldadex.iti.cards.gamification.data.repository

import com.daldadex.iti.cards.gamification.presentation.vo.GamificationLimitResponseVO

import kotlinx.coroutines.flow.Flow

interface GamificationLimitRepository {
    fun fetchGamefication(): Flow<GamificationLimitResponseVO>
    fun removeLimit(key: String)
    fun hasLimit(key: String): Boolean
}
