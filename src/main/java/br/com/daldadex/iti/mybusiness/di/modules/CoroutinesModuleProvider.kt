/*
 * Registers the four standard coroutine dispatchers as lazily created singletons under string
 * qualifiers, so that consumers request one by name, for example named("IoDispatcher") for
 * Dispatchers.IO.
 */
package br.com.daldadex.iti.mybusiness.di.modules

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal fun coroutinesModuleProvider() = module(createdAtStart = false, override = false) {
    single<CoroutineDispatcher>(named("DefaultDispatcher")) { Dispatchers.Default }
    single<CoroutineDispatcher>(named("IoDispatcher")) { Dispatchers.IO }
    single<CoroutineDispatcher>(named("MainDispatcher")) { Dispatchers.Main }
    single<CoroutineDispatcher>(named("MainImmediateDispatcher")) { Dispatchers.Main.immediate }
}
