/*
 * Holds the level header and the flattened mission list that the concession screen shows.
 */
package com.daldadex.iti.cards.concession.presentation.vo

data class GamificationConcessionLevelVO(
    val titleLarge: String,
    val levelLabel: String,
    val progressDescription: String,
    val progress: Float,
    val progressStatus: String,
    val missions: List<GamificationMissionItemVO>
)
