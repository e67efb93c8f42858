package br.com.daldadex.it.sdkinitializer.features.geolocationconsent

import android.content.Context
import android.content.Intent
import br.com.daldadex.it.R
import br.com.daldadex.iti.geolocationconsent.routes.GeolocationConsentExternalRoutes
import com.daldadex.iti.core.extensions.showToast
import com.daldadex.iti.features.consent.ui.geolocation.geolocationaware.GeolocationAwareActivity

/**
 * The app's answers to the geolocation consent: turning it on asks the location permission on the
 * consent's awareness screen; the outcome and the failures are told in a message.
 */
class GeolocationConsentExternalRoutesImpl : GeolocationConsentExternalRoutes {
    override fun showConsentRequired(context: Context) {
        context.startActivity(Intent(context, GeolocationAwareActivity::class.java))
    }

    override fun showConsentChanged(context: Context, consented: Boolean) {
        context.showToast(
            if (consented) R.string.geolocation_consent_changed_on else R.string.geolocation_consent_changed_off
        )
    }

    override fun showNoInternet(context: Context) {
        context.showToast(R.string.connection_error_message)
    }

    override fun showGenericFailure(context: Context) {
        context.showToast(R.string.unknown_error_message)
    }
}
