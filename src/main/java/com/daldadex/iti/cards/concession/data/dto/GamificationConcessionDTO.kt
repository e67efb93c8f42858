/*
 * Holds the concession part of the server's answer: its level and its groups of missions.
 */
package com.daldadex.iti.cards.concession.data.dto

data class GamificationConcessionDTO(
    val level: GamificationConcessionLevelDTO,
    val missions: List<GamificationConcessionMissionDTO>
)
