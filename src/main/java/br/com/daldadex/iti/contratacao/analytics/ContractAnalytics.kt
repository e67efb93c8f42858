package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The contract screen: its view (B) and its back (A). */
object ContractAnalytics {

    fun creatorStateA(): Action = AccreditationAnalytics.createAction("VoltarContratoADQ", creatorStateB())

    fun creatorStateB(): State = AccreditationAnalytics.createState("ContratoADQ")

}
