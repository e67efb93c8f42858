/*
 * Registers the four standard coroutine dispatchers as Koin singletons, each under a string
 * qualifier, so consumers inject them by name and a different module can supply other dispatchers.
 */
package br.com.daldadex.iti.mybusinessmanage.di.modules

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal fun coroutinesModuleProvider(): Module = module {
    single<CoroutineDispatcher>(qualifier = named("DefaultDispatcher")) { Dispatchers.Default }

    single<CoroutineDispatcher>(qualifier = named("IoDispatcher")) { Dispatchers.IO }

    single<CoroutineDispatcher>(qualifier = named("MainDispatcher")) { Dispatchers.Main }

    // Main.immediate runs work at once when already on the main thread instead of redispatching.
    single<CoroutineDispatcher>(qualifier = named("MainImmediateDispatcher")) {
        Dispatchers.Main.immediate
    }
}
