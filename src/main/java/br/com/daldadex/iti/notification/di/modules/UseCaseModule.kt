/*
 * Registers nine notification use cases in a Koin module, each wired with the
 * NotificationRepository resolved from the container, and exposes that module as a list for
 * loading. This module does not define the repository, so a module that does must be loaded
 * alongside it before any use case is requested.
 */
package br.com.daldadex.iti.notification.di.modules

import br.com.daldadex.iti.notification.data.repository.NotificationRepository
import br.com.daldadex.iti.notification.domain.usecase.ClearSavedNotificationUseCase
import br.com.daldadex.iti.notification.domain.usecase.GetInappSalesUseCase
import br.com.daldadex.iti.notification.domain.usecase.GetSaveNotificationUseCase
import br.com.daldadex.iti.notification.domain.usecase.GetSeenDateUseCase
import br.com.daldadex.iti.notification.domain.usecase.PushTrackingUseCase
import br.com.daldadex.iti.notification.domain.usecase.SaveInappReadUseCase
import br.com.daldadex.iti.notification.domain.usecase.SaveNotificationUseCase
import br.com.daldadex.iti.notification.domain.usecase.SaveSeenDateUseCase
import br.com.daldadex.iti.notification.domain.usecase.SetSaveInappSalesUseCase
import org.koin.dsl.module

class UseCaseModule {

    /**
     * Each single is built once, the first time it is requested, and that one instance is then
     * shared by every consumer.
     */
    private val useCasesModuleKoin =
        module {
            // The typed get resolves NotificationRepository from whatever loaded module defines
            // it, and resolution fails if none does.
            single { PushTrackingUseCase(get<NotificationRepository>()) }
            single { SaveNotificationUseCase(get<NotificationRepository>()) }
            single { SaveSeenDateUseCase(get<NotificationRepository>()) }
            single { GetSaveNotificationUseCase(get<NotificationRepository>()) }
            single { GetSeenDateUseCase(get<NotificationRepository>()) }
            single { ClearSavedNotificationUseCase(get<NotificationRepository>()) }
            single { SaveInappReadUseCase(get<NotificationRepository>()) }
            single { SetSaveInappSalesUseCase(get<NotificationRepository>()) }
            single { GetInappSalesUseCase(get<NotificationRepository>()) }
        }

    /**
     * Exposing a list lets callers combine these definitions with other module lists when starting
     * Koin.
     */
    val modules = listOf(useCasesModuleKoin)
}
