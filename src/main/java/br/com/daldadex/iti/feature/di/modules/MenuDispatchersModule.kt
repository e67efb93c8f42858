/*
 * Registers Dispatchers.IO and Dispatchers.Main under the qualifiers "io" and "main". Both share
 * the type CoroutineDispatcher, so callers must pass named() to pick one.
 */
package br.com.daldadex.iti.feature.di.modules

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object MenuDispatchersModule {
    fun getModules() = listOf(
        module {
            single<CoroutineDispatcher>(named("io")) { Dispatchers.IO }
            single<CoroutineDispatcher>(named("main")) { Dispatchers.Main }
        }
    )
}
