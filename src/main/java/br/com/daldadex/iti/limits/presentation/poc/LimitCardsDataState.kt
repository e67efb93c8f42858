package br.com.daldadex.iti.limits.presentation.poc

import br.com.daldadex.iti.limits.domain.model.LimitCardsScreenBO

/**
 * Loading an ownership's limit cards: under way, the screen, or an error that may (network, session) or may not
 * be retried.
 */
sealed class LimitCardsDataState {
    object Loading : LimitCardsDataState()
    data class Success(val bo: LimitCardsScreenBO) : LimitCardsDataState()
    object ErrorRetry : LimitCardsDataState()
    object ErrorNotRetry : LimitCardsDataState()
}
