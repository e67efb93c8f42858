package br.com.daldadex.iti.limits.domain.repository

import br.com.daldadex.iti.limits.data.model.LimitCardsScreenDTO
import br.com.daldadex.iti.limits.data.model.LimitsHomeScreenDTO
import br.com.daldadex.iti.limits.domain.model.ChangeLimitBO
import br.com.daldadex.iti.limits.domain.model.CompletionScreenBO

/**
 * The limits backend, handed in by the app through LimitsParams.
 */
interface LimitsRepository {
    /** The limits home: its title, texts, FAQ link and components. */
    suspend fun fetchLimitsHomeScreen(): LimitsHomeScreenDTO

    /** The limit cards of one ownership (a route's ownership name or a home entry's order): its adjustable limits. */
    suspend fun fetchLimitCardsScreen(ownership: String): LimitCardsScreenDTO

    /** Changes one limit and gives the completion screen to show. */
    suspend fun adjustLimit(changeLimit: ChangeLimitBO): CompletionScreenBO
}
