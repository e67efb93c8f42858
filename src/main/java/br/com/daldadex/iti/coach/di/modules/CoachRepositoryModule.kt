/*
 * Registers the coach repositories with Koin: one in-memory and one remote. The remote one is
 * built from a CoachApi and the IO dispatcher, so both must be defined in the same Koin
 * application before its first resolution.
 */
package br.com.daldadex.iti.coach.di.modules

import br.com.daldadex.iti.coach.data.memory.CoachRepositoryMemory
import br.com.daldadex.iti.coach.data.memory.CoachRepositoryMemoryImpl
import br.com.daldadex.iti.coach.data.remote.CoachApi
import br.com.daldadex.iti.coach.data.remote.repository.CoachRepository
import br.com.daldadex.iti.coach.data.remote.repository.CoachRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object CoachRepositoryModule {
    val modules
        get() = listOf(
            memoryRepositoryModule(),
            remoteRepositoryModule()
        )

    private fun memoryRepositoryModule() = module {
        // single makes Koin hand one shared instance to every consumer.
        single<CoachRepositoryMemory> { CoachRepositoryMemoryImpl() }
    }

    private fun remoteRepositoryModule() = module {
        single<CoachRepository> {
            // Built lazily on first request. The dispatcher name must match the one
            // CoachDispatchersModule registers, or resolution fails at runtime.
            CoachRepositoryImpl(
                coachApi = get<CoachApi>(),
                dispatcher = get<CoroutineDispatcher>(qualifier = named("dispatcher_io"))
            )
        }
    }
}
