package com.daldadex.iti.cards.gamification.data

import com.daldadex.iti.cards.gamification.data.dto.GamificationDataDTO

/**
 * The game's backend call. The app hands in its implementation with CardsGamificationInitializer.init.
 */
interface GamificationApi {
    suspend fun fetchGame(): GamificationDataDTO
}
