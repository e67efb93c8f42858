/*
 * Contract the host app implements to open its onboarding from the help screens.
 */
package br.com.daldadex.iti.help.routes

import android.content.Context

interface HelpExternalRoutes {
    /**
     * selectedFlow is a plain string, and onboardingMethodology may be null.
     */
    fun openOnboarding(activityContext: Context, selectedFlow: String, onboardingMethodology: String?)
}
