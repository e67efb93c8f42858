package br.com.daldadex.iti.mybusiness.presentation.onboard.walktrough

import br.com.daldadex.iti.mybusiness.analytics.createAction
import br.com.daldadex.iti.mybusiness.analytics.createState
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// The on-boarding's events, each under the page (1-based) it happened on.

fun pageViewEvent(page: Int): State = createState("OnboardingTela$page")

fun closeEvent(page: Int): Action = createAction(pageViewEvent(page), "Fechar")

fun skipEvent(page: Int): Action = createAction(pageViewEvent(page), "Pular")

fun nextEvent(page: Int): Action = createAction(pageViewEvent(page), "Proximo")

fun backEvent(page: Int): Action = createAction(pageViewEvent(page), "Voltar")

/** The main button: "start selling" on the last page, "continue" on the others. */
fun buttonEvent(isLast: Boolean, page: Int): Action =
    createAction(pageViewEvent(page), if (isLast) "ComecarAVender" else "Continuar")
