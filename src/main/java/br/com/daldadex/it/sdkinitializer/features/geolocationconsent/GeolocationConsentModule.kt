/*
 * Registers the geolocation consent feature with the shared GeolocationConsent instance when
 * constructed. It supplies the application, the Tetris API builder, route handling and an
 * analytics adapter backed by the global AdobeTracker.
 */
package br.com.daldadex.it.sdkinitializer.features.geolocationconsent

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.iti.geolocationconsent.init.GeolocationConsent
import br.com.daldadex.iti.geolocationconsent.init.GeolocationConsentParams
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils
import javax.inject.Inject

class GeolocationConsentModule(application: Application, dagger: AppComponent) {

    @Inject
    lateinit var analyticsUtils: AnalyticsUtils

    init {
        // This must run before initialize below, because reading the lateinit analyticsUtils
        // before injection throws UninitializedPropertyAccessException.
        dagger.inject(this)
        GeolocationConsent.instance.initialize(
            GeolocationConsentParams(
                application,
                Tetris.apiBuilder,
                GeolocationConsentExternalRoutesImpl(),
                GeolocationConsentAnalyticsImpl(
                    analyticsUtils,
                    AdobeTracker.instance
                )
            )
        )
    }
}
