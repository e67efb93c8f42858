/*
 * Produces fixed analytics States for zero-balance and defense-error screens. Each call passes
 * only a page name, so OPFPBaseAdobeTracker supplies its default feature name.
 */
package br.com.daldadex.iti.openfinancepayment.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object OPFPTrackerDefenseGenericIpActivity {
    fun zeroBalanceState(): State = OPFPBaseAdobeTracker.buildState("SaldoZerado")
    fun sameAccountDefenseErrorState(): State = OPFPBaseAdobeTracker.buildState("ErroDefesaMesmaConta")
    fun noLimitDefenseErrorState(): State = OPFPBaseAdobeTracker.buildState("ErroDefesaSemLimite")
    fun insufficientBalanceDefenseErrorState(): State = OPFPBaseAdobeTracker.buildState("ErroDefesaSaldoInsuficiente")
}
