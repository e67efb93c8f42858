package com.daldadex.iti.cards.concession.data.dto

/**
 * The level being played: currentLevel of nextLevel missions are complete; progress is a percentage.
 */
data class GamificationConcessionLevelDTO(
    val title: String,
    val label: String,
    val currentLevel: Int?,
    val nextLevel: Int?,
    val progress: Float
)
