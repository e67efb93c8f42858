/*
 * Builds the walk-through's analytics states and actions from two page states under one screen
 * name, and the getters rebuild a state on every access. Page changes and closing are reported
 * against the first page, and continuing against the second.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.walkthrough.pixtraceability

import br.com.daldadex.iti.mybusinessmanage.analytics.buildAction
import br.com.daldadex.iti.mybusinessmanage.analytics.buildPageState
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// The pix-traceability walk-through's analytics: its two pages and its continue and close buttons.

private const val WALK_THROUGH = "RastreabilidadePix"

private val firstPageState get() = buildPageState("Pagina1", WALK_THROUGH)
private val secondPageState get() = buildPageState("Pagina2", WALK_THROUGH)

fun screenViewEvent(): State = firstPageState

fun secondPageEvent(): State = secondPageState

fun pageSelectedEvent(): Action = firstPageState.buildAction("TrocarPagina")

fun continueEvent(): Action = secondPageState.buildAction("Continuar")

fun closeEvent(): Action = firstPageState.buildAction("Fechar")
