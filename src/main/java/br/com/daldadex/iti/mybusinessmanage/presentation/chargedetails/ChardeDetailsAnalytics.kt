/*
 * Maps the isPix flag to one of two screen-name strings and turns that name into a page State.
 * Each Action helper builds its Action from that State, using either a fixed label or one the
 * caller passes in.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.chargedetails

import br.com.daldadex.iti.mybusinessmanage.analytics.buildAction
import br.com.daldadex.iti.mybusinessmanage.analytics.buildPageState
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Every call rebuilds the State from the screen name. Nothing is cached, so each Action helper
 * below repeats that work.
 */
fun getScreenState(isPix: Boolean): State = getScreenName(isPix).buildPageState()
fun getBackAction(isPix: Boolean): Action = getScreenState(isPix).buildAction("Voltar")
fun getHelpAction(isPix: Boolean): Action = getScreenState(isPix).buildAction("Ajuda")
fun getTaggedAction(isPix: Boolean, tag: String): Action = getScreenState(isPix).buildAction(tag)
fun getShareLinkAction(isPix: Boolean): Action = getScreenState(isPix).buildAction("CompartilharLink")
fun getCopyAction(isPix: Boolean): Action = getScreenState(isPix).buildAction(getCopyLabel(isPix))

private fun getCopyLabel(isPix: Boolean) = if (isPix) { "CopiarLink" } else { "CopiarCodigo" }

fun getScreenName(isPix: Boolean): String {
    return if (isPix) {
        "Extrato:DetalheDaCobrancaPix"
    } else {
        "Extrato:DetalheDaCobrancaLink"
    }
}
