package br.com.daldadex.iti.financiallife.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The fake door ("coming soon") screens: their states, the notify-me action and its error state. */
object FakeDoorAdobeTracker {

    val creatorState: State
        get() = FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldosEmBreve")

    val creatorStateA: Action
        get() = FinancialLifeBaseAdobeTracker.creatorStateB.createAction("MeAvise", creatorState)

    fun getState(): State = FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldosEmBreveAvisaremos")

    fun getErrorPfm00003ScreenState(): State =
        FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldosEmBreveErro")
}
