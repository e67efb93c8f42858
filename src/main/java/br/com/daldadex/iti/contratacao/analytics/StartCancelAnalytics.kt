/*
 * Builds analytics objects for the cancellation start screen through
 * AccreditationAnalytics.instance. Three Action methods, for going back to the order, closing, and
 * continuing to the address step, pair a fixed tag with a State for one shared screen name.
 * cancellationStartState returns that State alone. The object holds no state, so calls can be made
 * in any order.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object StartCancelAnalytics {

    fun backToMyOrder(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "VoltarMeuPedidoADQ",
                AccreditationAnalytics.instance
                    .createState("InicioCancelamentoADQ")
            )
    }

    fun closeCancellation(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "FecharCancelamentoADQ",
                AccreditationAnalytics.instance
                    .createState("InicioCancelamentoADQ")
            )
    }

    fun continueCancellationAddress(): Action {
        return AccreditationAnalytics.instance
            .createAction(
                "ContinuarEnderecoCancelamentoADQ",
                AccreditationAnalytics.instance
                    .createState("InicioCancelamentoADQ")
            )
    }

    fun cancellationStartState(): State {
        return AccreditationAnalytics.instance
            .createState("InicioCancelamentoADQ")
    }
}
