package br.com.daldadex.iti.feature.customviews.utils

/**
 * What a card view shows: its content, its loading shimmer, or nothing.
 */
enum class ViewState {
    VISIBLE,
    LOADING,
    GONE
}
