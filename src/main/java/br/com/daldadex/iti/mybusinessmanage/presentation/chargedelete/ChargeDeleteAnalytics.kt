/*
 * Builds the analytics page states and button actions for the charge delete sheet, split by PIX or
 * LINK charge. Each action pairs one of the two page states with an action tag. So the same button
 * tapped for a PIX or a LINK charge reports the same tag under a different page.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete

import br.com.daldadex.iti.mybusinessmanage.analytics.buildAction
import br.com.daldadex.iti.mybusinessmanage.analytics.buildPageState
import br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete.ChargeType.LINK
import br.com.daldadex.iti.mybusinessmanage.presentation.chargedelete.ChargeType.PIX
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

private fun pixState(): State {
    return buildPageState("Extrato:ListaDeCobrancas:ExcluirCobrançaPix")
}

private fun linkState(): State {
    return buildPageState("Extrato:ListaDeCobrancas:ExcluirCobrançaLink")
}

fun pixCancelAction(): Action {
    return buildAction(pixState(), "Cancelar")
}

fun pixDeleteFromListAction(): Action {
    return buildAction(pixState(), "ExcluirDaLista")
}

fun linkCancelAction(): Action {
    return buildAction(linkState(), "Cancelar")
}

fun linkDeleteFromListAction(): Action {
    return buildAction(linkState(), "ExcluirDaLista")
}

fun stateFor(chargeType: ChargeType): State {
    // The when has no else branch, so it compiles only while it covers every ChargeType. A new
    // constant needs a branch here and in closeAction.
    return when (chargeType) {
        PIX -> pixState()
        LINK -> linkState()
    }
}

fun closeAction(chargeType: ChargeType): Action {
    return buildAction(
        tagPage = when (chargeType) {
            PIX -> pixState()
            LINK -> linkState()
        },
        tagAction = "Fechar"
    )
}
