/*
 * Supplies the main and IO coroutine dispatchers to Koin under string names, so consumers ask for
 * a CoroutineDispatcher by name.
 */
package br.com.daldadex.iti.coach.di.modules

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object CoachDispatchersModule {
    val modules
        get() = listOf(
            dispatchersModule()
        )

    private fun dispatchersModule() = module {
        // Both bindings share the CoroutineDispatcher type, so the qualifier alone tells them
        // apart, and a lookup without one cannot pick either.
        single<CoroutineDispatcher>(
            qualifier = named("dispatcher_main")
        ) {
            Dispatchers.Main
        }

        single<CoroutineDispatcher>(
            qualifier = named("dispatcher_io")
        ) {
            Dispatchers.IO
        }
    }
}
