/*
 * Sets up the hub feature when constructed: it injects the router through the app's Dagger
 * component, then passes the application, the Tetris API builder and this package's routes,
 * analytics and session provider to HubFeatureInitializer.
 */
package br.com.daldadex.it.sdkinitializer.features.hubengage

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.iti.hub.init.HubFeatureInitializer
import br.com.daldadex.iti.hub.init.HubFeatureParams
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.core.router.ModularizationRouter
import javax.inject.Inject

class HubEngageModule constructor(application: Application, dagger: AppComponent) {

    @Inject
    lateinit var modularizationRouter: ModularizationRouter

    init {
        // This must come first, because modularizationRouter is lateinit and is read in the next
        // statement.
        dagger.inject(this)
        HubFeatureInitializer.initialize(
            HubFeatureParams(
                application,
                Tetris.apiBuilder,
                HubEngageExternalRoutesImpl(modularizationRouter),
                HubEngageAnalyticsImpl(),
                HubSessionProviderImpl()
            )
        )
    }
}
