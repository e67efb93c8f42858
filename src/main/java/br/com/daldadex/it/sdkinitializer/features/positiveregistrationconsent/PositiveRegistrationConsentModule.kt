/*
 * Starts the positive registration consent feature from the constructor. It first fills the
 * injected analytics field from the app component, then passes the feature the application, the
 * shared Tetris API builder, external routes and an analytics adapter built from that field and
 * the Adobe tracker.
 */
package br.com.daldadex.it.sdkinitializer.features.positiveregistrationconsent

import android.app.Application

import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.iti.positiveregistrationconsent.init.PositiveRegistrationConsent
import br.com.daldadex.iti.positiveregistrationconsent.init.PositiveRegistrationConsentParams
import br.com.daldadex.iti.sdk.tetris2.Tetris

import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils

import javax.inject.Inject

class PositiveRegistrationConsentModule(
    application: Application,
    dagger: AppComponent
) {

    @Inject
    lateinit var analyticsUtils: AnalyticsUtils

    init {
        // This must run before start, because analyticsUtils is lateinit and reading it earlier
        // would throw.
        dagger.inject(this)

        PositiveRegistrationConsent.start(
            PositiveRegistrationConsentParams(
                application,
                Tetris.apiBuilder,
                PositiveRegistrationConsentExternalRoutesImpl(),
                PositiveRegistrationConsentAnalyticsImpl(
                    analyticsUtils,
                    AdobeTracker
                )
            )
        )
    }
}
