/*
 * Injects its Dagger members, then makes the member-get-member Koin modules available. If no Koin
 * context exists yet, it starts Koin with the application context; otherwise it adds the modules
 * to the running context.
 */
package br.com.daldadex.it.sdkinitializer.features.mgm

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.iti.mgm.di.MgmKoinModule
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils
import javax.inject.Inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

/**
 * Loads the member-get-member screens' definitions into the app's Koin (the screens resolve them with get()).
 */
class MgmModule(
    application: Application,
    dagger: AppComponent
) {

    @Inject
    lateinit var analyticsUtils: AnalyticsUtils

    init {
        dagger.inject(this)
        val modules = MgmKoinModule(MgmExternalRoutesImpl()).getModules()
        // startKoin throws if a global Koin context is already running, so an existing context
        // only gets the modules loaded.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(application)
                modules(modules)
            }
        } else {
            loadKoinModules(modules)
        }
    }
}
