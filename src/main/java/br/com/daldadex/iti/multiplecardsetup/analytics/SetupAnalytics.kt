/*
 * Builds the analytics State and Action objects for the card setup flow, each from a fixed event
 * name. Every State comes from createState, which sets the group to CF by default. Each Action
 * also embeds a State built from its model name in the same group. So setupLaterAction and
 * setupCloseAction both point at the card benefits screen state.
 */
package br.com.daldadex.iti.multiplecardsetup.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

fun setupCardBenefitsState(): State = createState("setupVantagensDoCartao")

fun setupLaterAction(): Action = createAction("setupAgoraNao", "setupVantagensDoCartao")
fun setupCloseAction(): Action = createAction("setupFechar", "setupVantagensDoCartao")

fun createPasswordState(): State = createState("setupCriarSenha")

fun confirmPasswordState(): State = createState("setupConfirmarSenha")

fun confirmAddressState(): State = createState("setupConfirmarEndereco")

fun closeState(): State = createState("setupFechar")

fun continueState(): State = createState("setupContinuar")

fun successRequestState(): State = createState("SucessoSolicitacao")

fun virtualCardState(): State = createState("CartaoVirtual")

fun faqState(): State = createState("AcessoFAQ")

private fun createState(name: String, group: String = "CF"): State = State(name, group)

private fun createAction(name: String, modelName: String, group: String = "CF"): Action =
    Action(name, group, createState(modelName, group))
