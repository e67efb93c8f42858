/*
 * Contract for building Intents for a generic error screen, a registration screen and a consent
 * screen; showError defaults to false.
 */
package br.com.daldadex.iti.positiveregistrationconsent.routes

import android.content.Context
import android.content.Intent

public interface PositiveRegistrationConsentExternalRoutes {
    public fun startGenericErrorIntent(context: Context, showError: Boolean = false): Intent
    public fun createRegistrationIntent(context: Context): Intent
    public fun createConsentIntent(context: Context): Intent
}
