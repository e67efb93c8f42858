/*
 * Holds one level of the limit game as display data: titles, counters, the list of missions and
 * four nested message objects, all read-only since every property is val.
 */
package com.daldadex.iti.cards.gamification.presentation.vo

data class GamificationLimitLevelVO(
    val titleLevel: String,
    val objectiveLevel: String,
    val progressTitle: String,
    val level: Int,
    val currentLimit: Float,
    val totalMissions: Int,
    val currentMissions: Int,
    val percentageComplited: Float,
    val accomplishedMissions: Int,
    val missionStatus: String,
    val tabs: List<String>,
    val missions: List<GamificationLimitMissionVO>,
    val firstMonthCompletedMessage: FirstMonthCompletedVO,
    val completeMessage: GamificationCompletedVO,
    val failedMessage: GamificationFailedVO,
    val onboardingMessage: OnboardingVO
)
