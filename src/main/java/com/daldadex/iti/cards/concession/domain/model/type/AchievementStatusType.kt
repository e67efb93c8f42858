package com.daldadex.iti.cards.concession.domain.model.type

/**
 * Status of the game or of one of its missions, as the server sends it.
 */
enum class AchievementStatusType {
    PENDING,
    PROGRESS,
    SUCCESS,
    FAILED
}
