package com.daldadex.iti.cards.gamification.presentation.vo

/**
 * The lines of one section of the information screen.
 */
data class GamificationInformationVO(
    val informations: List<String>
)
