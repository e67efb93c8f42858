package br.com.daldadex.iti.limits.presentation.home

import br.com.daldadex.iti.limits.domain.model.LimitsHomeScreenBO

/**
 * What loading the limits home gave: the screen, or an error that may (network, session) or may
 * not be retried.
 */
sealed class LimitsHomeDataState {
    data class Success(val bo: LimitsHomeScreenBO) : LimitsHomeDataState()
    object ErrorRetry : LimitsHomeDataState()
    object ErrorNotRetry : LimitsHomeDataState()
}
