/*
 * Builds a Koin module offering a string resources provider and a network handler, both made from
 * the given Application, plus Gson, and returns it in a list for loading.
 */
package br.com.daldadex.iti.geolocationconsent.di.modules

import android.app.Application
import br.com.daldadex.iti.geolocationconsent.extension.GCNetworkHandler
import br.com.daldadex.iti.geolocationconsent.ui.common.StringResourcesProvider
import com.google.gson.Gson
import org.koin.core.module.Module
import org.koin.dsl.module

internal class GeolocationConsentExtrasModule(private val application: Application) {
    private val extrasModule = module {
        factory<StringResourcesProvider> {
            StringResourcesProvider(application)
        }

        // Single, so all consumers share one handler per Koin container, while both factories make
        // a new object on each request.
        single { GCNetworkHandler(application) }

        factory { Gson() }
    }

    fun getModules(): List<Module> {
        return listOf(extrasModule)
    }
}
