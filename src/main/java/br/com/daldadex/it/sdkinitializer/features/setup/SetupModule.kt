/*
 * Wires up the setup feature when constructed. Dagger fills in analyticsUtils, and then
 * Setup.initialize receives the application, the API builder, and the route, analytics, session
 * and services implementations.
 */
package br.com.daldadex.it.sdkinitializer.features.setup

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.it.modularization.session.ItiSetupSessionProvider
import br.com.daldadex.it.sdkinitializer.features.setup.service.ServicesProviderImpl
import br.com.daldadex.iti.sdk.tetris2.Tetris
import br.com.daldadex.iti.setup.init.Setup
import br.com.daldadex.iti.setup.init.SetupParams
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils
import javax.inject.Inject

class SetupModule(application: Application, daggerInjector: AppComponent) {
    @Inject
    lateinit var analyticsUtils: AnalyticsUtils
    init {
        // Injection has to come first: analyticsUtils is lateinit and is read while SetupParams is
        // built, and reading it earlier throws UninitializedPropertyAccessException.
        daggerInjector.inject(this)
        Setup.initialize(
            SetupParams(
                application,
                Tetris.apiBuilder,
                SetupExternalRoutesImpl(),
                SetupAnalyticsImpl(AdobeTracker.instance, analyticsUtils),
                ItiSetupSessionProvider(),
                ServicesProviderImpl()
            )
        )
    }
}
