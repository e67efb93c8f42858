/*
 * Starts the communication consent feature from the constructor, once the app component has
 * injected the AnalyticsUtils that the analytics implementation needs. The routes take no
 * dependencies, and AdobeTracker's companion object is passed as the tracker.
 */
package br.com.daldadex.it.sdkinitializer.features.communicationconsent

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.iti.communicationconsent.init.CommunicationConsent
import br.com.daldadex.iti.communicationconsent.init.CommunicationConsentParams
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils
import javax.inject.Inject

class CommunicationConsentModule(
    application: Application,
    dagger: AppComponent
) {

    /**
     * Set through CommunicationConsentModule_MembersInjector.injectSharedModuleDependency.
     */
    @Inject
    lateinit var analyticsUtils: AnalyticsUtils

    init {
        // Must come before the params are built, since analyticsUtils is lateinit and throws if
        // read while unset.
        dagger.inject(this)
        CommunicationConsent.start(
            CommunicationConsentParams(
                application,
                Tetris.apiBuilder,
                CommunicationConsentExternalRoutesImpl(),
                CommunicationConsentAnalyticsImpl(analyticsUtils, AdobeTracker)
            )
        )
    }
}
