package br.com.daldadex.it.sdkinitializer.features.positiveregistrationconsent

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.positiveregistrationconsent.routes.PositiveRegistrationConsentExternalRoutes
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity

/**
 * The app's screens the positive registry consent opens when the consent can't be changed: the
 * generic error, the connection error (no internet) and the unavailable service.
 */
class PositiveRegistrationConsentExternalRoutesImpl : PositiveRegistrationConsentExternalRoutes {
    override fun startGenericErrorIntent(context: Context, showError: Boolean): Intent =
        GenericErrorActivity.createDefaultIntent(context)

    override fun createRegistrationIntent(context: Context): Intent =
        GenericErrorActivity.createConnectionErrorIntent(context)

    override fun createConsentIntent(context: Context): Intent =
        Intent(context, DisabledFeatureActivity::class.java)
}
