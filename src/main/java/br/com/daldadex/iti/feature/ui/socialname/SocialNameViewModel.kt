/*
 * Reports views and actions on the social-name page to OnboardTracker. Both use the same screen
 * label.
 */
package br.com.daldadex.iti.feature.ui.socialname

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.feature.tracker.OnboardTracker

class SocialNameViewModel(private val onboardTracker: OnboardTracker) : ViewModel() {

    fun trackPageView() = onboardTracker.onboardStarted("Nome:NomeSocial")

    fun trackPageAction() = onboardTracker.onboardFieldFilled("Nome:NomeSocial")

}
