package com.daldadex.iti.cards.gamification.domain.type

/**
 * Status of a game or of one of its missions, as the server sends it.
 */
enum class AchievementStatusType {
    PENDING,
    PROGRESS,
    SUCCESS,
    FAILED
}
