package br.com.daldadex.iti.coach.presentation.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * What the coach's final screen tracks: its view.
 */
internal object FinalScreenAnalytics {

    fun screenViewEvent(): State = State(listOf("coach", "final"))
}
