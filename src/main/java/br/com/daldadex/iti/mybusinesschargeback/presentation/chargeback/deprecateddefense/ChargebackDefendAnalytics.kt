package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.deprecateddefense

import br.com.daldadex.iti.mybusinesschargeback.analytics.chargebackState
import br.com.daldadex.iti.mybusinesschargeback.analytics.trackAction
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

fun getDefendState(tag: String): State = chargebackState(tag)

fun defendBackAction(tag: String): Action {
    return getDefendState(tag).trackAction("ComoDefenderVoltar")
}

fun defendHelpAction(tag: String): Action {
    return getDefendState(tag).trackAction("ComoDefenderAjuda")
}

fun defendCopyEmailAction(tag: String): Action {
    return getDefendState(tag).trackAction("ComoDefenderCopiarEmail")
}

fun defendHelpDocumentsAction(tag: String): Action {
    return getDefendState(tag).trackAction("ComoDefenderAjudaDocumentos")
}
