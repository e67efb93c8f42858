package com.daldadex.iti.cards.gamification.domain.type

/**
 * Icon shown at the foot of a month's missions.
 */
enum class FooterIconType {
    CALENDAR,
    TROPHY
}
