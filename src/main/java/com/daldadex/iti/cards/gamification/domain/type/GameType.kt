package com.daldadex.iti.cards.gamification.domain.type

/**
 * The game a response belongs to.
 */
enum class GameType {
    LIMIT
}
