/*
 * Supplies fixed page-name States for defense, cancellation, redirect, unavailability and balance
 * screens, each built with OPFPBaseAdobeTracker's default feature name.
 */
package br.com.daldadex.iti.openfinancepayment.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object OPFPTrackerGenericIpActivity {
    fun cancelledPaymentDefenseState(): State = OPFPBaseAdobeTracker.buildState("DefesaPagamentoCancelado")
    fun cancelDefenseState(): State = OPFPBaseAdobeTracker.buildState("DefesaCancelar")
    fun redirectDefenseState(): State = OPFPBaseAdobeTracker.buildState("DefesaRedirect")
    fun unavailableDefenseErrorState(): State = OPFPBaseAdobeTracker.buildState("ErroDefesaIndisponibilidade")
    fun unavailablePixDefenseErrorState(): State = OPFPBaseAdobeTracker.buildState("ErroDefesaIndisponibilidadePix")
    fun decideLaterDefenseModalState(): State = OPFPBaseAdobeTracker.buildState("DefesaModalDecidirDepois")
    fun insufficientBalanceState(): State = OPFPBaseAdobeTracker.buildState("SaldoInsuficiente")

    /**
     * Despite the track prefix, these methods only return a State and send nothing themselves.
     */
    fun trackGenericError(): State = OPFPBaseAdobeTracker.buildState("ErroDefesaGenerico")
    /**
     * The page name comes from getInfrastructureErrorKey, so changing that key also changes this
     * State.
     */
    fun trackInfrastructureError(): State = OPFPBaseAdobeTracker.buildState(getInfrastructureErrorKey())

    /**
     * This object only returns the expired-time key and builds no State for it.
     */
    fun getExpiredTimeErrorKey(): String = "ErroDefesaTempoExpirado"
    fun getInfrastructureErrorKey(): String = "ErroDefesaInfraestrutura"
}
