/*
 * Builds analytics page states and click actions for the sale-cancellation screens by passing
 * fixed labels to shared builders. Three states go through the tracked builder and the help state
 * through the plain page builder. All four actions are attributed to the request-cancellation
 * state.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation

import br.com.daldadex.iti.mybusinessmanage.analytics.buildAction
import br.com.daldadex.iti.mybusinessmanage.analytics.buildPageState
import br.com.daldadex.iti.mybusinessmanage.analytics.buildTrackedPageState
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

fun requestCancellationState(): State = buildTrackedPageState("SolicitarCancelamentoDaVenda")

fun insufficientBalanceState(): State = buildTrackedPageState("SaldoInsuficiente")

fun cancellationInProgressState(): State = buildTrackedPageState("CancelamentoEmProcessamento")

fun helpState(): State = buildPageState("Ajuda")

/**
 * Each action call builds a fresh request-cancellation state as its page, so these actions are
 * attributed to that screen whichever screen fires them.
 */
fun helpAction(): Action = buildAction(requestCancellationState(), "Ajuda")

fun backAction(): Action = buildAction(requestCancellationState(), "Voltar")

fun closeAction(): Action = buildAction(requestCancellationState(), "Fechar")

fun backToHomeAction(): Action = buildAction(requestCancellationState(), "VoltarTelaInicial")
