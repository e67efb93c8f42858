/*
 * Keeps a private Koin application for the safe list. initialize builds a module from the caller's
 * params that exposes its repository, its router, the IO dispatcher and a new PixKeyValidatorImpl
 * per request. It then adds the use case and view model modules and stores the result for
 * getKoinApp.
 */
package br.com.daldadex.iti.safelist.di

import br.com.daldadex.iti.safelist.di.module.UseCaseModule
import br.com.daldadex.iti.safelist.di.module.ViewModelModule
import br.com.daldadex.iti.sdk.itiktxcore.pixkey.PixKeyValidatorImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The safe list's own Koin container, apart from any global one. */
object SafeListKoinContext {
    private lateinit var koinApp: KoinApplication

    /** Throws if called before initialize. */
    fun getKoinApp(): KoinApplication = koinApp

    fun initialize(params: SafeListParams) {
        val paramsModule = module {
            single { params.repository }
            single { params.externalRouter }
            single<CoroutineDispatcher> { Dispatchers.IO }
            factory { PixKeyValidatorImpl() }
        }
        // Calling initialize again replaces the stored application with a new one.
        koinApp = koinApplication {
            androidContext(params.application)
            modules(listOf(paramsModule) + UseCaseModule().getModules() + ViewModelModule().getModules())
        }
    }
}
