package com.daldadex.iti.cards.gamification.domain.type

/**
 * Kind of a mission: card purchases, paying the invoice or a personal data step.
 */
enum class MissionType {
    BUY,
    INVOICE,
    PERSON
}
