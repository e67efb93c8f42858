package com.daldadex.iti.cards.gamification.presentation.vo

/**
 * What the failed screen needs: the days the game ran before it failed, the user and the link
 * the server gave.
 */
data class GamificationFailedVO(
    val failedDays: Int,
    val userId: String,
    val url: String
)
