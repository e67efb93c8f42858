package com.daldadex.iti.cards.concession.data.dto

import com.daldadex.iti.cards.concession.domain.model.type.AchievementStatusType

/**
 * The server's answer: the game's title and status, the concession (its level and missions) and the
 * three onboarding titles.
 */
data class GamificationConcessionResponseDTO(
    val title: String,
    val status: AchievementStatusType,
    val concession: GamificationConcessionDTO,
    val onboarding: List<String>
)
