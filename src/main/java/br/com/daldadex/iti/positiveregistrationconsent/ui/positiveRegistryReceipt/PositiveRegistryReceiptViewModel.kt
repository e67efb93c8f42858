/*
 * Holds the analytics tracker and sends one of two fixed screen names, for a cancellation receipt
 * or an authorization receipt; the fragment picks the call from consentStatus.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryReceipt

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.positiveregistrationconsent.tracker.PositiveRegistrationConsentTracker

class PositiveRegistryReceiptViewModel(
    private val analyticsTracker: PositiveRegistrationConsentTracker
) : ViewModel() {
    fun trackCancellation() {
        analyticsTracker.trackScreen("CadastroPositivoComprovanteCancelamento")
    }

    fun trackAuthorization() {
        analyticsTracker.trackScreen("CadastroPositivoComprovanteAutorizacao")
    }
}
