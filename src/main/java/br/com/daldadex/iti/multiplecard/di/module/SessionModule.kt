/*
 * Wraps the session from the host app in a Koin module, so each injection of
 * MultipleCardSessionProvider gets that same object.
 */
package br.com.daldadex.iti.multiplecard.di.module

import br.com.daldadex.iti.multiplecard.init.MultipleCardSessionProvider
import org.koin.core.module.Module
import org.koin.dsl.module

fun getSessionModules(session: MultipleCardSessionProvider): List<Module> = listOf(
    module { single { session } }
)
