/*
 * Declares a Koin module that builds NotificationViewModel, and returns it in a list so startup
 * code can load it with other modules.
 */
package br.com.daldadex.iti.notification.di.modules

import br.com.daldadex.iti.notification.presentation.notification.NotificationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

class ViewModelsModule {

    private val viewModelModule = module {
        // viewModel scopes each instance to its owner's lifecycle; each get() fails when no loaded
        // module supplies that dependency's type.
        viewModel {
            NotificationViewModel(
                pushTrackingUseCase = get(),
                externalRoutes = get(),
                saveNotificationUseCase = get(),
                saveSeenDateUseCase = get(),
                getSaveNotificationUseCase = get(),
                getSeenDateUseCase = get(),
                clearSavedNotificationUseCase = get(),
                saveInappReadUseCase = get()
            )
        }
    }

    fun getModules() = listOf(viewModelModule)
}
