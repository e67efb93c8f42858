/*
 * Builds the analytics models of the card machine profile page: its screen state, and the back
 * button action tied to that state.
 */
package br.com.daldadex.iti.mybusiness.presentation.cardmachine

import br.com.daldadex.iti.mybusiness.analytics.createAction
import br.com.daldadex.iti.mybusiness.analytics.createState
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

fun hubCentralMachineProfilePage(): State = createState("HubCentralMaquininhaPerfil")

fun buttonBack(): Action = createAction(hubCentralMachineProfilePage(), "Voltar")
