/*
 * Provides one shared IOCoroutineScope whose context holds only Dispatchers.IO and no Job.
 * Coroutines launched from it run on the IO pool and have no common parent job.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.coroutines.IOCoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.dsl.module

internal class OnboardCoroutinesModule {

    private val module = module {
        single<IOCoroutineScope> {
            object : IOCoroutineScope {
                override val coroutineContext: CoroutineContext = Dispatchers.IO
            }
        }
    }

    fun getModules(): List<Module> = listOf(module)
}
