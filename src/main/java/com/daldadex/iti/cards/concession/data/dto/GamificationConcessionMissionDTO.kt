package com.daldadex.iti.cards.concession.data.dto

/**
 * A group of missions; the first group holds the account balance mission.
 */
data class GamificationConcessionMissionDTO(
    val order: Int,
    val items: List<GamificationMissionItemDTO>
)
