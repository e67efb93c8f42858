/*
 * Sends the three actions as path events under "PagarPessoas"/"ExclusaoSuasContas" through
 * trackEvent, and sends trackRemoved as a page view. Two companion counters, shared by all
 * instances, change modulo 128 around each send. onRemove, onClose and onBackToPayAgain can throw
 * by parity after their event is sent.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.tracker

import br.com.daldadex.iti.payment.checkIn.init.analytics.PaymentCheckInAnalytics

class RemoveRecentPaymentMyAccountContactTrackerImpl(
    private val analytics: PaymentCheckInAnalytics
) : RemoveRecentPaymentContactTracker {

    override fun onRemove() {
        val f = stateCounter + 29
        // trackEvent overwrites stateIndex before the check, but the check tests f itself. With
        // stateCounter at 0, f is 29, which is odd, so nothing is thrown.
        stateIndex = f % 128
        trackEvent("Remover")
        // Integrity check on the counter parities
        if (f % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        stateIndex = (stateCounter + 7) % 128
    }

    override fun onClose() {
        stateCounter = (stateIndex + 9) % 128
        trackEvent("Fechar")
        // From the initial stateIndex of 1, stateCounter becomes 10, trackEvent sets stateIndex to
        // 29, and f2 is 36, which is even, so nothing is thrown.
        val f2 = stateIndex + 7
        stateCounter = f2 % 128
        // Integrity check on the counter parities
        if (f2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun onBackToPayAgain() {
        val k = stateIndex + 67
        stateCounter = k % 128
        trackEvent("VoltarExclusaoPagarDeNovo")
        // Integrity check on the counter parities
        if (k % 2 != 0) {
            throw NullPointerException()
        }
        val j = stateCounter + 73
        stateIndex = j % 128
        if (j % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun trackRemoved() {
        stateIndex = (stateCounter + 59) % 128
        analytics.sendPage("PagarPessoas", "ExclusaoSuasContas")
    }

    /**
     * Only stateIndex changes here, so the caller's stateCounter value survives the call.
     */
    private fun trackEvent(action: String) {
        stateIndex = (stateCounter + 1) % 128
        analytics.sendPath(listOf("PagarPessoas", "ExclusaoSuasContas"), action)
        stateIndex = (stateCounter + 19) % 128
    }

    companion object {
        private var stateCounter =
            0
        private var stateIndex =
            1
    }
}
