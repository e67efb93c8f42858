package com.daldadex.iti.cards.gamification.data.dto

import com.daldadex.iti.cards.gamification.domain.type.AchievementStatusType
import com.daldadex.iti.cards.gamification.domain.type.GameType

/**
 * The server's answer: the game under "data".
 */
data class GamificationDataDTO(
    val data: GamificationResponseDTO
)

/**
 * One game: its status, its current level with the months of missions, and the texts of its
 * screens. date is the game's end date (yyyy-MM-dd); failedDays, userId and url fill the failed
 * screen.
 */
data class GamificationResponseDTO(
    val id: String,
    val name: GameType,
    val title: String,
    val subtitle: String,
    val status: AchievementStatusType,
    val finished: Boolean,
    val isExpired: Boolean,
    val date: String?,
    val failedDays: Int,
    val userId: String,
    val url: String,
    val level: GamificationLevelDTO,
    val messages: GamificationMessagesDTO
)
