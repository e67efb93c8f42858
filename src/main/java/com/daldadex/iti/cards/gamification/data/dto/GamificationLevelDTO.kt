package com.daldadex.iti.cards.gamification.data.dto

/**
 * The current level: its number (missionCount, 1 for the first), type (3 for an open level),
 * missions done (current) of total, the limit reached so far, the reward texts and the months of
 * missions.
 */
data class GamificationLevelDTO(
    val title: String,
    val objective: String,
    val missionCount: Int,
    val type: Int,
    val current: Int,
    val total: Int,
    val currentLimit: Float,
    val reward: GamificationMessagesDTO,
    val missions: List<GamificationMissionDTO>
)
