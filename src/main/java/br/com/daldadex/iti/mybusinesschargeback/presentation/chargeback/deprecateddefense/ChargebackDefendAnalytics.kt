/*
 * Builds analytics actions for the how-to-defend screen. Each function turns the screen name into
 * a State through chargebackState and passes it to trackAction with a fixed action label.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.deprecateddefense

import br.com.daldadex.iti.mybusinesschargeback.analytics.chargebackState
import br.com.daldadex.iti.mybusinesschargeback.analytics.trackAction
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * All four action builders below call this, so a change to the state mapping here changes every
 * one of them.
 */
fun getDefendState(screenName: String): State = chargebackState(screenName)

fun defendBackAction(screenName: String): Action {
    return trackAction(getDefendState(screenName), "ComoDefenderVoltar")
}

fun defendHelpAction(screenName: String): Action {
    return trackAction(getDefendState(screenName), "ComoDefenderAjuda")
}

fun defendCopyEmailAction(screenName: String): Action {
    return trackAction(getDefendState(screenName), "ComoDefenderCopiarEmail")
}

fun defendHelpDocumentsAction(screenName: String): Action {
    return trackAction(getDefendState(screenName), "ComoDefenderAjudaDocumentos")
}
