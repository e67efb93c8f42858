/*
 * Starts the itimania feature's standalone Koin application. One module holds the app's routes,
 * the Retrofit ItiManiaApi and the repository, and it is combined with the tracker module, which
 * is built from the app's analytics, and with the use case module.
 */
package br.com.daldadex.iti.itimania.di

import br.com.daldadex.iti.itimania.data.repository.ItiManiaRepository
import br.com.daldadex.iti.itimania.data.repository.ItiManiaRepositoryImpl
import br.com.daldadex.iti.itimania.data.source.ItiManiaApi
import br.com.daldadex.iti.itimania.di.modules.TrackerModule
import br.com.daldadex.iti.itimania.di.modules.UseCaseModule
import br.com.daldadex.iti.itimania.init.ItiManiaFeatureParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The itimania feature's own Koin app, built from what ItiManiaFeatureInitializer.initialize is given. */
object FeatureKoinContext {

    lateinit var koinApp: KoinApplication
        /**
         * The setter is private, so only start assigns this; because it is lateinit, reading it
         * before start throws.
         */
        private set

    fun start(params: ItiManiaFeatureParams) {
        koinApp = koinApplication {
            androidContext(params.application)
            modules(
                listOf(
                    module {
                        single { params.externalRoutes }
                        single { params.apiBuilder.createService(ItiManiaApi::class) }
                        // Bound to the interface, so the use cases get the repository by its
                        // ItiManiaRepository type.
                        single<ItiManiaRepository> { ItiManiaRepositoryImpl(get()) }
                    }
                ) + TrackerModule(params.analytics).getModules() + UseCaseModule().getModules()
            )
        }
    }
}
