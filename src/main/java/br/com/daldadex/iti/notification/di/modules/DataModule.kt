package br.com.daldadex.iti.notification.di.modules

import br.com.daldadex.iti.notification.analytics.NotificationWhatsNewAdobeTracker
import br.com.daldadex.iti.notification.data.repository.NotificationRepository
import br.com.daldadex.iti.notification.data.service.NotificationService
import br.com.daldadex.iti.notification.routes.NotificationExternalRoutes
import br.com.daldadex.iti.push.data.service.PushService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's routes, the tracker, and the push backend's services on [baseUrl].
 */
class DataModule(private val routes: NotificationExternalRoutes, private val baseUrl: String) {

    private val dataModuleKoin = module {
        single { routes }
        single { NotificationWhatsNewAdobeTracker(androidContext()) }
        single {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        single { get<Retrofit>().create(NotificationService::class.java) }
        single { get<Retrofit>().create(PushService::class.java) }
        single { NotificationRepository(androidContext(), get()) }
    }

    val modules = listOf(dataModuleKoin)
}
