package com.daldadex.iti.cards.gamification.data.dto

/**
 * Texts the server sends for a screen; each may be absent.
 */
data class GamificationMessagesDTO(
    val title: String? = null,
    val subtitle: String? = null,
    val buttonLabel: String? = null,
    val reward: String = "",
    val nextStep: String? = null
)
