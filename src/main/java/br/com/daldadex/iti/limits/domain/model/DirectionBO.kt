package br.com.daldadex.iti.limits.domain.model

/**
 * Where the limits home goes once loaded: DAILY opens the daily account limits entry at once, NONE
 * stays on the menu.
 */
enum class DirectionBO {
    NONE, DAILY
}
