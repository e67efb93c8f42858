package br.com.daldadex.iti.coach.presentation.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * What the coach's start screen tracks: its view and its two buttons.
 */
internal object StartScreenAnalytics {

    fun creatorStateB(): State = State(listOf(COACH, "inicio"))

    fun startCoachAction(): Action = Action(tagAction = "comecar", customerType = "")

    fun finalScreenAction(): Action = Action(tagAction = "fechar", customerType = "")

    private const val COACH = "coach"
}
