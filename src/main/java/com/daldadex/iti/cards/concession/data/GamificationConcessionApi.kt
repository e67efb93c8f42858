package com.daldadex.iti.cards.concession.data

import com.daldadex.iti.cards.concession.data.dto.GamificationConcessionResponseDTO

/**
 * The game's backend call. The app hands in its implementation with
 * CardsGamificationConcessionInitializer.init (GamificationConcessionParams.api).
 */
interface GamificationConcessionApi {
    suspend fun fetchConcession(): GamificationConcessionResponseDTO
}
