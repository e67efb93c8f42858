/*
 * Builds a new analytics State for each error screen through FinancialLifeBaseAdobeTracker's
 * shared creator. Each getter creates a fresh State holding a single screen name, so repeated
 * calls never share an instance and callers can pass the result straight to tracking.
 */
package br.com.daldadex.iti.financiallife.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** The states of the error screen, one for each kind of error. */
object ErrorScreenAdobeTracker {

    fun getErrorScreenState(): State = FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldosErroGenerico")

    fun getErrorNetworkScreenState(): State = FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldosErroConexao")

    fun getErrorUnavailableScreenState(): State =
        FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldosErroIndisponivel")

    fun getErrorEditScreenState(): State = FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldosErroEditar")

    fun getErrorDeleteScreenState(): State = FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldosErroExcluir")

    fun getErrorUnexpectedScreenState(): State =
        FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldosErroInesperado")
}
