package br.com.daldadex.iti.coach.presentation.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * What the coach's pager tracks, each under the number of the page shown (counted from 1).
 */
internal object ScreensAnalytics {

    fun screenViewEvent(page: Int): State = State(listOf(COACH, "tela-${page + 1}"))

    fun closeClickEvent(page: Int): Action = Action(tagAction = "fechar-tela-${page + 1}", customerType = "")

    fun nextClickEvent(page: Int): Action = Action(tagAction = "proxima-tela-${page + 1}", customerType = "")

    fun previousClickEvent(page: Int): Action = Action(tagAction = "anterior-tela-${page + 1}", customerType = "")

    private const val COACH = "coach"
}
