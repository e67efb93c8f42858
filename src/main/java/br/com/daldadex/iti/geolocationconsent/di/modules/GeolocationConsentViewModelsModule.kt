/*
 * Declares a Koin module that builds the two consent view models from the use cases, string
 * provider and tracker resolved in the Koin graph, so the use case module and the bindings for
 * StringResourcesProvider and GeolocationConsentTracker must be loaded alongside it.
 */
package br.com.daldadex.iti.geolocationconsent.di.modules

import br.com.daldadex.iti.geolocationconsent.domain.usecase.GetGeolocationConsentUseCase
import br.com.daldadex.iti.geolocationconsent.domain.usecase.RegisterGeolocationConsentUseCase
import br.com.daldadex.iti.geolocationconsent.domain.usecase.UpdateGeolocationConsentUseCase
import br.com.daldadex.iti.geolocationconsent.tracker.GeolocationConsentTracker
import br.com.daldadex.iti.geolocationconsent.ui.common.StringResourcesProvider
import br.com.daldadex.iti.geolocationconsent.ui.consent.ConsentViewModel
import br.com.daldadex.iti.geolocationconsent.ui.initialFlow.GeolocationConsentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Módulo para os viewmodels da arquitetura
 */
class GeolocationConsentViewModelsModule() {

    fun getViewModelModules() = listOf(viewModelModule)

    private val viewModelModule = module {
        // viewModel ties the instance to the Android ViewModel lifecycle, so it survives
        // configuration changes; the arguments are positional and must follow the constructor's
        // parameter order.
        viewModel<GeolocationConsentViewModel> {
            GeolocationConsentViewModel(
                get<UpdateGeolocationConsentUseCase>(),
                get<GetGeolocationConsentUseCase>(),
                get<StringResourcesProvider>(),
                get<GeolocationConsentTracker>()

            )

        }
        viewModel<ConsentViewModel> {
            ConsentViewModel(get<RegisterGeolocationConsentUseCase>(),
                get<GeolocationConsentTracker>())
        }
    }
}
