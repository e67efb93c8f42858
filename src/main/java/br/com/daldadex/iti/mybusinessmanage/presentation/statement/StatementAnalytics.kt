package br.com.daldadex.iti.mybusinessmanage.presentation.statement

import br.com.daldadex.iti.mybusinessmanage.analytics.buildAction
import br.com.daldadex.iti.mybusinessmanage.analytics.buildPageState
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// The statement tabs' analytics: the last sales (timeline) and the charges, their error and
// unavailable panels and the ways out to a sale's or a charge's details.

private const val STATEMENT = "Extrato"

private val salesState get() = buildPageState("UltimasVendas", STATEMENT)
private val chargesState get() = buildPageState("Cobrancas", STATEMENT)
private val errorState get() = buildPageState("NaoFoiPossivelCarregar", STATEMENT)
private val unavailableState get() = buildPageState("Indisponivel", STATEMENT)

fun successEvent(): State = salesState

fun chargesScreenEvent(): State = chargesState

fun errorEvent(): State = errorState

fun unavailableEvent(): State = unavailableState

fun errorRetryEvent(): Action = errorState.buildAction("TentarDeNovo")

fun sellingDetailEvent(): Action = salesState.buildAction("DetalheDaVenda")

fun detailEvent(): Action = chargesState.buildAction("DetalheDaCobranca")

fun chargeAction(): Action = chargesState.buildAction("Opcoes")

fun selectedChargeEvent(): Action = chargesState.buildAction("ExcluirCobranca")

/** The retry of the tab's error panel (or of the unavailable one). */
fun StatementError.errorStateAction(): Action =
    (if (type == StatementErrorType.UNAVAILABLE_LAST_SALES) unavailableState else errorState).buildAction("TentarDeNovo")
