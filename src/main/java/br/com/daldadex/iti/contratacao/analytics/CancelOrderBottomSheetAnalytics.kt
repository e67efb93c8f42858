/*
 * Analytics for the bottom sheet that changes a pending order's payment method to Pix, with back,
 * cancel and advance actions.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

object CancelOrderBottomSheetAnalytics {

    fun pixChangeState() = AccreditationAnalytics.createState("Altera\u00e7\u00e3oFormaDePgtoPix")

    fun backFromPixPendingAction(): Action {
        return AccreditationAnalytics.createAction(
            valueKeyId = "VoltarTelaPedidoPendentePix",
            pageName = pixChangeState()
        )
    }

    fun cancelPixChangeAction(): Action {
        return AccreditationAnalytics.createAction(
            valueKeyId = "CancelarAltera\u00e7\u00e3oFormaDePgtoPix",
            pageName = pixChangeState()
        )
    }

    fun advancePixChangeAction(): Action {
        return AccreditationAnalytics.createAction(
            valueKeyId = "AvancarAltera\u00e7\u00e3oFormaDePgtoPix",
            pageName = pixChangeState()
        )
    }
}
