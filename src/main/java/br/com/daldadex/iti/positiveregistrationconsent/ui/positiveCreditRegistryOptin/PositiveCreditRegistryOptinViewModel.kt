/*
 * Sends analytics for the opt-in screen: one screen view and two button events. All use the
 * "CadastroPositivoAutorizacao" name, which PositiveCreditRegistryViewModel also uses for its back
 * action.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveCreditRegistryOptin

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.positiveregistrationconsent.tracker.PositiveRegistrationConsentTracker

class PositiveCreditRegistryOptinViewModel(
    private val analyticsTracker: PositiveRegistrationConsentTracker
) : ViewModel() {

    fun trackViewed() {
        analyticsTracker.trackScreen("CadastroPositivoAutorizacao")
    }

    fun trackAuthorize() {
        analyticsTracker.trackEvent(
            "CadastroPositivoAutorizacao",
            "AcionarAutorizar"
        )
    }

    fun trackViewTerms() {
        analyticsTracker.trackEvent(
            "CadastroPositivoAutorizacao",
            "AcionarVerTermos"
        )
    }
}
