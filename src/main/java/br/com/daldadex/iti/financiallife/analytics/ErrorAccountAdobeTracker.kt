package br.com.daldadex.iti.financiallife.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The states of the accounts' error card (PFM00005, PFM00009) and of the accounts-not-found error. */
object ErrorAccountAdobeTracker {

    fun errorPfm00005State(): State = FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldosErroPFM00005")

    fun errorPfm00009State(): State = FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldosErroPFM00009")

    fun getErrorFakeDoorAccountState(): State =
        FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldosErroPFM00003")
}
