/*
 * Reports a screen view to the analytics tracker, with a fixed screen name for the cancellation
 * terms and another for the authorization terms.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryTerms

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.positiveregistrationconsent.tracker.PositiveRegistrationConsentTracker

class PositiveRegistryTermsViewModel(
        private val analyticsTracker: PositiveRegistrationConsentTracker
) : ViewModel() {

  fun trackCancellationTermsViewed() {
    analyticsTracker.trackScreen("CadastroPositivoTermosCancelamento")
  }

  fun trackAuthorizationTermsViewed() {
    analyticsTracker.trackScreen("CadastroPositivoTermosAutorizacao")
  }
}
