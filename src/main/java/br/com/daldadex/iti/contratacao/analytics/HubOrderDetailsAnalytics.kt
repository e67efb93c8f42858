/*
 * Names analytics events for an order's detail screen and its failed cancellation sheet as
 * top-level functions, so callers import each one by name. Taps on the details screen attach to
 * one state, and the sheet's three buttons attach to the other. orderDetailsScreen and
 * failedSheetShown return those two states for their views.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Private at top level, so it is visible only in this file, and the same helper names in other
 * files of the package don't clash.
 */
private fun detailsState() = AccreditationAnalytics.createState("HubDetalhePedidoADQ")

private fun failedSheetState() = AccreditationAnalytics.createState("FalhaCancelamentoADQ")

fun orderDetailsScreen(): State = detailsState()

fun backPress(): Action = AccreditationAnalytics.createAction("VoltarDetalhePedidoADQ", detailsState())

fun trackingExpand(): Action = AccreditationAnalytics.createAction("ExpandirRastreioADQ", detailsState())

fun trackingCollapse(): Action = AccreditationAnalytics.createAction("RecolherRastreioADQ", detailsState())

fun remakeClick(): Action = AccreditationAnalytics.createAction("RefazerPedidoADQ", detailsState())

fun cancelClick(): Action = AccreditationAnalytics.createAction("CancelarPedidoADQ", detailsState())

fun cancellationsClick(): Action = AccreditationAnalytics.createAction("CancelamentosADQ", detailsState())

fun cancellationDetailsClick(): Action = AccreditationAnalytics.createAction("DetalheCancelamentoADQ", detailsState())

fun failedSheetShown(): State = failedSheetState()

fun failedSheetPrimary(): Action = AccreditationAnalytics.createAction("EntendiFalhaCancelamentoADQ", failedSheetState())

fun failedSheetRetry(): Action = AccreditationAnalytics.createAction("TentarNovamenteFalhaCancelamentoADQ", failedSheetState())

fun failedSheetDismiss(): Action = AccreditationAnalytics.createAction("FecharFalhaCancelamentoADQ", failedSheetState())
