package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The merchant's orders list. */
object MyOrdersAnalytics {

    private fun ordersState() = AccreditationAnalytics.createState("MeusPedidosADQ")

    fun screenViewEvent(): State = AccreditationAnalytics.createState("MeusPedidosADQ")

    fun backClickEvent(): Action = AccreditationAnalytics.createAction("VoltarMeusPedidosADQ", ordersState())

    /** The order tapped, by its position in the list (1 for the first). */
    fun orderClickEvent(position: String): Action = AccreditationAnalytics.createAction("Pedido${position}ADQ", ordersState())
}
