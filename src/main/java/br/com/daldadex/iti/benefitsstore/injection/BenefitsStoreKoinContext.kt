/*
 * Holds the benefits store's isolated Koin application, built by initialize from the params the
 * app hands in. The app's toggle and user authentication become singletons, and the tracker, use
 * case and view model modules are added after them.
 */
package br.com.daldadex.iti.benefitsstore.injection

import br.com.daldadex.iti.benefitsstore.injection.init.BenefitsStoreFeatureParams
import br.com.daldadex.iti.benefitsstore.injection.modules.TrackerModule
import br.com.daldadex.iti.benefitsstore.injection.modules.UseCaseModule
import br.com.daldadex.iti.benefitsstore.injection.modules.ViewModelsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

internal object BenefitsStoreKoinContext {

    /**
     * Reading it before initialize throws UninitializedPropertyAccessException; a second
     * initialize replaces it with a new container.
     */
    lateinit var koinApp: KoinApplication

    fun initialize(params: BenefitsStoreFeatureParams) {
        koinApp = koinApplication {
            androidContext(params.application)
            modules(
                listOf(
                    module {
                        single { params.verifyToggle }
                        single { params.userAuthentication }
                    }
                ) + TrackerModule(params.analytics).getModules() + UseCaseModule().getModules() +
                    ViewModelsModule().getModules()
            )
        }
    }
}
