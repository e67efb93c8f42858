/*
 * Defines the analytics state for the sell-and-charge screen and three actions recorded against
 * it: back, dismiss and continue, going by their getter names. Each getter calls createState or
 * createAction again on every read.
 */
package br.com.daldadex.iti.mybusiness.presentation.walkthrough.sellandcharge

import br.com.daldadex.iti.mybusiness.analytics.createAction
import br.com.daldadex.iti.mybusiness.analytics.createState
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

val sellAndChargeState: State
    get() = createState("TelaReceberCobrarMudou")

val backToSellAndChargeAction: Action
    get() = createAction(sellAndChargeState, "VoltarTelaReceberCobrarMudou")

val dismissSellAndChargeAction: Action
    get() = createAction(sellAndChargeState, "NaoExibirTelaReceberCobrarMudou")

val continueSellAndChargeAction: Action
    get() = createAction(sellAndChargeState, "ContinuarTelaReceberCobrarMudou")
