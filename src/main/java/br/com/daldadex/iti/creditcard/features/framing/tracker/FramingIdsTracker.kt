/*
 * Sends analytics for the framing journey: one method records an event when the journey is
 * entered, and three record the simulate-renegotiation, other-phone and copy-code button taps
 * through trackError, all under the same first argument.
 */
package br.com.daldadex.iti.creditcard.features.framing.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class FramingIdsTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    companion object

    fun trackFramingJourney() {
        analytics.trackEvent("CartaoCred", "EnquadramentoNovaJornada")
    }

    fun trackSimulateRenegotiation() {
        analytics.trackError("EnquadramentoNovaJornada", "BtnEnquadradoSimularRenegociacao")
    }

    fun trackPhoneOtherClick() {
        analytics.trackError("EnquadramentoNovaJornada", "BtnEnquadradoTelefoneOutros")
    }

    fun trackCopyCode() {
        analytics.trackError("EnquadramentoNovaJornada", "BtnCopiarCodigo")
    }
}
