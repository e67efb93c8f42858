/*
 * Registers the help feature with the shared HelpInitializer when constructed. It passes the
 * application, a session provider, the production-environment check and onboarding routes built on
 * the injected OnboardRouter.
 */
package br.com.daldadex.it.sdkinitializer.features.help

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.it.modularization.session.ItiHelpSessionProvider
import br.com.daldadex.iti.help.init.HelpInitializer
import br.com.daldadex.iti.help.init.HelpParams
import com.daldadex.iti.features.onboarding.router.OnboardRouter
import javax.inject.Inject

class HelpModule(application: Application, dagger: AppComponent) {

    @Inject
    lateinit var router: OnboardRouter

    init {
        // This must come before initialize, because router is lateinit and only this injection
        // sets it.
        dagger.inject(this)
        HelpInitializer.instance.initialize(
            HelpParams(
                application,
                ItiHelpSessionProvider(),
                HelpConfigProviderImpl(),
                HelpExternalRouteImpl(router)
            )
        )
    }
}
