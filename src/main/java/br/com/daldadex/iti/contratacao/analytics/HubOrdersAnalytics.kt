/*
 * Names analytics events for the orders hub: its view, its back tap and a tap on an order, all on
 * one page state. An order tap embeds the OrderStatus constant's name, so a constant X sends
 * "PedidoXADQ", and renaming a constant renames the event.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.contratacao.presentation.model.OrderStatus
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

private fun ordersState() = AccreditationAnalytics.createState("HubPedidosADQ")

fun ordersScreenAnalytics(): State = ordersState()

fun backAnalytics(): Action = AccreditationAnalytics.createAction("VoltarHubPedidosADQ", ordersState())

/** The order tapped, by its state. */
fun orderClickAnalytics(status: OrderStatus): Action =
    AccreditationAnalytics.createAction("Pedido${status.name}ADQ", ordersState())
