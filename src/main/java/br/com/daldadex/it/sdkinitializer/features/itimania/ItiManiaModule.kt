package br.com.daldadex.it.sdkinitializer.features.itimania

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.iti.itimania.init.ItiManiaFeatureInitializer
import br.com.daldadex.iti.itimania.init.ItiManiaFeatureParams
import br.com.daldadex.iti.itimania.routes.FeatureExternalRoutes
import br.com.daldadex.iti.itimania.tracker.FeatureAnalytics
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.core.router.ModularizationRouter
import javax.inject.Inject

/** Starts iti mania after injecting itself from the app component. */
class ItiManiaModule(
    application: Application,
    dagger: AppComponent
) {

    @Inject
    lateinit var modularizationRouter: ModularizationRouter

    init {
        dagger.inject(this)
        ItiManiaFeatureInitializer.initialize(
            ItiManiaFeatureParams(
                application = application,
                apiBuilder = Tetris.apiBuilder,
                // Both contracts declare no members: nothing for the app to answer yet.
                externalRoutes = object : FeatureExternalRoutes {},
                analytics = object : FeatureAnalytics {}
            )
        )
    }
}
